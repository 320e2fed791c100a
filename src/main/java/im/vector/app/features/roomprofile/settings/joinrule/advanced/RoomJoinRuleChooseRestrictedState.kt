package im.vector.app.features.roomprofile.settings.joinrule.advanced

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Who may join the room, as its join rules event says: the rule, and for a restricted room the spaces whose
 * members may join, and the user's spaces to choose them from; whether the room's version knows the restricted rule.
 */
data class RoomJoinRuleChooseRestrictedState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val joinRule: String? = null,
        val allowList: List<MatrixItem> = emptyList(),
        /** The user's joined spaces, to choose the allowed ones from. */
        val spaces: List<MatrixItem> = emptyList(),
        val restrictedSupported: Boolean = true,
        val updatingStatus: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
