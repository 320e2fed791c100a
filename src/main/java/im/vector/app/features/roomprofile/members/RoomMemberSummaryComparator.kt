package im.vector.app.features.roomprofile.members

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import javax.inject.Inject

/**
 * Orders members by the name they show (their display name, else their id), ignoring case; the id breaks ties.
 */
class RoomMemberSummaryComparator @Inject constructor() : Comparator<RoomMemberSummary> {

    override fun compare(leftRoomMemberSummary: RoomMemberSummary, rightRoomMemberSummary: RoomMemberSummary): Int {
        val byName = leftRoomMemberSummary.shownName().compareTo(rightRoomMemberSummary.shownName(), ignoreCase = true)
        return if (byName != 0) byName else leftRoomMemberSummary.userId.compareTo(rightRoomMemberSummary.userId)
    }

    private fun RoomMemberSummary.shownName() = displayName?.takeIf { it.isNotBlank() } ?: userId
}
