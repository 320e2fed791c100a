package im.vector.app.features.spaces.manage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The user's joined rooms that the space does not hold yet, by kind (spaces, rooms, direct chats), narrowed by the
 * typed filter; the ones picked to be added, and how adding them goes.
 */
data class SpaceAddRoomsState(
        val spaceId: String,
        val currentFilter: String = "",
        val spaces: List<RoomSummary> = emptyList(),
        val rooms: List<RoomSummary> = emptyList(),
        val dms: List<RoomSummary> = emptyList(),
        val selectionList: Map<String, Boolean> = emptyMap(),
        val isSaving: Async<List<String>> = Uninitialized
) : MavericksState {

    constructor(args: SpaceManageArgs) : this(spaceId = args.spaceId)
}
