package model

/** Another app; id is its package name. */
data class Service(
    val id: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val thumb: String?,
    val denyCountry: String?,
)
