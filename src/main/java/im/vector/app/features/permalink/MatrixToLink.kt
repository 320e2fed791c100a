package im.vector.app.features.permalink

import android.net.Uri

/**
 * A matrix.to link: the decoded parts of its fragment (`#/<room, alias or user>[/<event>][?via=<server>]`) and the
 * servers its `via` parameters name.
 */
class MatrixToLink(val path: List<String>, val viaServers: List<String>) {
    companion object {
        private const val MATRIX_TO_HOST = "matrix.to"

        /** [deepLink] read as a matrix.to link; null when it is not one. */
        fun parse(deepLink: String): MatrixToLink? {
            val uri = Uri.parse(deepLink)
            if (uri.host != MATRIX_TO_HOST) return null
            val fragment = uri.encodedFragment?.removePrefix("/") ?: return null
            return MatrixToLink(
                    fragment.substringBefore('?').split('/').map { Uri.decode(it) },
                    Uri.parse("?" + fragment.substringAfter('?', "")).getQueryParameters("via")
            )
        }
    }
}
