package im.vector.app.features.roommemberprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A user as the session knows them, with their membership and role in the room the profile is shown from, and the
 * direct chat with them when there is one, and what the user may do to them there.
 */
data class RoomMemberProfileViewState(
        val userId: String,
        val roomId: String?,
        val userMatrixItem: Async<MatrixItem> = Uninitialized,
        val membership: Membership? = null,
        val powerLevelName: String? = null,
        val directRoomId: String? = null,
        /** The member's level and the user's own in the room, and what the power levels event lets the user do to them. */
        val userPowerLevel: Int = 0,
        val myPowerLevel: Int = 0,
        val canKick: Boolean = false,
        val canBan: Boolean = false,
        val canEditPowerLevel: Boolean = false,
        val isMine: Boolean = false,
        val isIgnored: Boolean = false
) : MavericksState {

    constructor(args: RoomMemberProfileArgs) : this(userId = args.userId, roomId = args.roomId)
}
