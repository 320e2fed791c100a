package im.vector.app.features.html

import javax.inject.Inject

/**
 * Drops the white space that stands between HTML tags, so that it is not rendered as text.
 */
class VectorHtmlCompressor @Inject constructor() {

    fun compress(html: String): String {
        return html.trim().replace(SPACE_BETWEEN_TAGS, "><")
    }

    private companion object {
        val SPACE_BETWEEN_TAGS = Regex(">\\s+<")
    }
}
