/*
 * Pairs a URL with start and end integer offsets.
 */
package app.ui.text

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)
