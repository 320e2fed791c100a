package im.vector.app.features.roomprofile.permissions

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The room's power levels (the content of its power levels event) and the user's own level.
 */
data class RoomPermissionsViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val powerLevels: PowerLevels? = null,
        val myUserId: String = "",
        val updateState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)

    /** Whether the user's level lets them send the power levels event again. */
    val canChangePowerLevels: Boolean
        get() = powerLevels?.let { it.userLevel(myUserId) >= it.levelOf(Permission.ChangePowerLevels) } == true
}
