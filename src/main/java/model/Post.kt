/*
 * A post from the config. addParagraph appends its paragraphs in call order, and the list is
 * outside data class equals and copy.
 */
package model

data class Post(
    val id: Int,
    var tags: String?,
    val order: Int?,
    val title: String?,
    val note: String?,
    val image: String?,
    val thumb: String?,
    val youtubeId: String?,
    val youtubeKey: String?,
    val youtubeDefaultStyle: Boolean,
    val youtubeAutoPlay: Boolean,
    val online: Boolean,
) {
    val paragraphs: MutableList<Paragraph> = mutableListOf()

    fun addParagraph(paragraph: Paragraph) {
        paragraphs.add(paragraph)
    }
}
