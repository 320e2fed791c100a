package im.vector.app.features.home.room.list

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * Orders rooms by their latest activity, the most recent first; rooms without a known activity come last.
 */
class ChronologicalRoomComparator @Inject constructor() : Comparator<RoomSummary> {

    override fun compare(leftRoomSummary: RoomSummary, rightRoomSummary: RoomSummary): Int {
        return (rightRoomSummary.lastActivityTime ?: 0L).compareTo(leftRoomSummary.lastActivityTime ?: 0L)
    }
}
