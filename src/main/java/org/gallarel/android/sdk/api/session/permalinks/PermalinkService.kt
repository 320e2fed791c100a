package org.gallarel.android.sdk.api.session.permalinks

/**
 * Makes the matrix.to links that lead others to a room.
 */
interface PermalinkService {
    /** The link of the room [roomIdOrAlias]. */
    fun createRoomPermalink(roomIdOrAlias: String): String
}
