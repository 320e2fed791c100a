package im.vector.app.features.home.room.detail.timeline.format

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider

/**
 * Who may read a room's history, as its history visibility ("shared", "invited", "joined",
 * "world_readable") says; null for a value the room state does not define.
 */
class RoomHistoryVisibilityFormatter(private val stringProvider: StringProvider) {

    fun format(historyVisibility: String?): String? = when (historyVisibility) {
        "shared" -> stringProvider.getString(R.string.notice_room_visibility_shared)
        "invited" -> stringProvider.getString(R.string.notice_room_visibility_invited)
        "joined" -> stringProvider.getString(R.string.notice_room_visibility_joined)
        "world_readable" -> stringProvider.getString(R.string.notice_room_visibility_world_readable)
        else -> null
    }
}
