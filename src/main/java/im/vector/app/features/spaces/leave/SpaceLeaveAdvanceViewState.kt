package im.vector.app.features.spaces.leave

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * Leaving a space: the space, the rooms of it the user has joined, the ones picked to be left with it, and how the
 * leaving goes.
 */
data class SpaceLeaveAdvanceViewState(
        val spaceId: String,
        val spaceSummary: RoomSummary? = null,
        val allChildren: Async<List<RoomSummary>> = Uninitialized,
        val selectedRooms: List<String> = emptyList(),
        val leaveState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: SpaceLeaveAdvancedActivity.Args) : this(spaceId = args.spaceId)
}
