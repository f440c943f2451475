package model

/** A tag of the tags row; key is the "|name|" piece that the posts' tags hold. */
data class FilterTag(
    val key: String,
    val text: String,
    val protect: Boolean = false,
    val order: Int = 0,
    var selected: Boolean = false,
)
