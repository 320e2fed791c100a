package im.vector.app.features.spaces.manage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The rooms the space holds (from its child events), the ones picked, and how the last change to them goes.
 */
data class SpaceManageRoomViewState(
        val spaceId: String,
        val childrenInfo: Async<List<SpaceChildInfo>> = Uninitialized,
        val selectedRooms: List<String> = emptyList(),
        val actionState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: SpaceManageArgs) : this(spaceId = args.spaceId)
}

/**
 * A room of a space: its id, its name and avatar when the session knows the room, and whether the space suggests it.
 */
data class SpaceChildInfo(
        val childRoomId: String,
        val name: String?,
        val avatarUrl: String?,
        val suggested: Boolean,
        val content: Map<String, Any>
)
