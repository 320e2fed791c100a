package im.vector.app.features.home.room.list

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import javax.inject.Inject

/** Orders rooms by their display name, case aside; a room without one comes last. */
class AlphabeticalRoomComparator @Inject constructor() : Comparator<RoomSummary> {
    override fun compare(left: RoomSummary, right: RoomSummary): Int = when {
        left.displayName.isNullOrEmpty() -> if (right.displayName.isNullOrEmpty()) 0 else 1
        right.displayName.isNullOrEmpty() -> -1
        else -> left.displayName!!.compareTo(right.displayName!!, ignoreCase = true)
    }
}
