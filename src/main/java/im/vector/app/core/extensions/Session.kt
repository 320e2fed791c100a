package im.vector.app.core.extensions

import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/** The stored summary of the room or space [roomId], or null if the session does not know it. */
fun Session.getSpaceSummary(roomId: String): RoomSummary? = roomService().getRoomSummary(roomId)

/**
 * The user id that [displayName] holds ("@alice:example.org" is both name and id, as for a member
 * without a display name), or null when it holds none or only the session's own.
 */
fun Session.extractUserId(displayName: String?): String? {
    val userId = displayName?.trim()?.takeIf { USER_ID_REGEX.matches(it) } ?: return null
    return userId.takeIf { it != myUserId }
}

private val USER_ID_REGEX = Regex("^@[^:\\s]+:[^\\s]+$")

/** The download address of the content [url] ("mxc://..."), or null when it is none. */
fun Session.contentUrl(url: String?): String? = contentUrlResolver().resolveFullSize(url)
