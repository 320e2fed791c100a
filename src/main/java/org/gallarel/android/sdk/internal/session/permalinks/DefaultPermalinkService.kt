/*
 * Builds a shareable web link for a room from its ID or alias.
 */
package org.gallarel.android.sdk.internal.session.permalinks

import android.net.Uri
import org.gallarel.android.sdk.api.session.permalinks.PermalinkService

internal class DefaultPermalinkService : PermalinkService {
    /**
     * Colons are kept as they are, so the alias "#a:b.org" gives the prefix plus "%23a:b.org".
     */
    override fun createRoomPermalink(roomIdOrAlias: String): String = MATRIX_TO_URL + Uri.encode(roomIdOrAlias, ":")

    private companion object {
        const val MATRIX_TO_URL = "https://matrix.to/#/"
    }
}
