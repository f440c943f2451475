/*
 * One section of a post; the title and content may each be null.
 */
package model

data class Paragraph(val title: String?, val content: String?)
