package im.vector.app.features.home.room.list

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import javax.inject.Inject

/** Keeps the rooms whose display name holds [filter], case aside; every room while it is empty. */
class RoomListNameFilter @Inject constructor() : (RoomSummary) -> Boolean {
    var filter: String = ""

    override fun invoke(roomSummary: RoomSummary): Boolean =
            filter.isEmpty() || roomSummary.displayName?.contains(filter.trim(), ignoreCase = true) == true
}
