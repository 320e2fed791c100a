package im.vector.app.features.roomprofile.members

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import javax.inject.Inject

/**
 * Keeps the members whose name or id holds the searched text, ignoring case; every member when the text is blank.
 */
class RoomMemberSummaryFilter @Inject constructor() : (RoomMemberSummary) -> Boolean {

    var filter: String = ""

    override fun invoke(roomMemberSummary: RoomMemberSummary): Boolean {
        if (filter.isBlank()) return true
        val query = filter.trim()
        return roomMemberSummary.displayName?.contains(query, ignoreCase = true) == true ||
                roomMemberSummary.userId.contains(query, ignoreCase = true)
    }
}
