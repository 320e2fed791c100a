package im.vector.app.features.home.room.list

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * Orders rooms as the breadcrumbs do: the rooms the user viewed lately first, the latest first, then the others
 * by [chronologicalRoomComparator].
 */
class BreadcrumbsRoomComparator @Inject constructor(
        private val chronologicalRoomComparator: ChronologicalRoomComparator
) : Comparator<RoomSummary> {

    override fun compare(leftRoomSummary: RoomSummary, rightRoomSummary: RoomSummary): Int {
        val leftIndex = leftRoomSummary.breadcrumbsIndex
        val rightIndex = rightRoomSummary.breadcrumbsIndex
        return when {
            leftIndex >= 0 && rightIndex >= 0 -> leftIndex.compareTo(rightIndex)
            leftIndex >= 0 -> -1
            rightIndex >= 0 -> 1
            else -> chronologicalRoomComparator.compare(leftRoomSummary, rightRoomSummary)
        }
    }
}
