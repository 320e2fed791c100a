package im.vector.app.features.roommemberprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A user as the session knows them, with their membership and role in the room the profile is shown from, and the
 * direct chat with them when there is one.
 */
data class RoomMemberProfileViewState(
        val userId: String,
        val roomId: String?,
        val userMatrixItem: Async<MatrixItem> = Uninitialized,
        val membership: Membership? = null,
        val powerLevelName: String? = null,
        val directRoomId: String? = null
) : MavericksState {

    constructor(args: RoomMemberProfileArgs) : this(userId = args.userId, roomId = args.roomId)
}
