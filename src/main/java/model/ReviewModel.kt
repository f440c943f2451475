/*
 * Review prompt settings: target package, message, both button texts and an enabled flag.
 */
package model

data class ReviewModel(
    val packageName: String,
    val message: String,
    val positiveText: String,
    val negativeText: String,
    val enabled: Boolean,
)
