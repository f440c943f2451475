/*
 * Carries an enabled flag, optional text and URL, and a minimum version.
 */
package model

data class LinkInfo(val enabled: Boolean, val text: String?, val minVersion: Int, val url: String?)
