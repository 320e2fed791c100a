package im.vector.app.features.spaces.invite

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * An invitation to a space: the space, its topic, its members the user may know, and how accepting or declining
 * goes.
 */
data class SpaceInviteBottomSheetState(
        val spaceId: String,
        val summary: RoomSummary? = null,
        val topic: String? = null,
        val peopleYouKnow: List<MatrixItem> = emptyList(),
        val joinActionState: Async<Unit> = Uninitialized,
        val rejectActionState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: SpaceInviteBottomSheet.Args) : this(spaceId = args.spaceId)
}
