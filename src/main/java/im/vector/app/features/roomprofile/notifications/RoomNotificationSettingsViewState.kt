package im.vector.app.features.roomprofile.notifications

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState

/**
 * How the user is notified of the room's messages, as the account's push rules say, and whether the room is
 * encrypted (then mentions and keywords can't be found in its messages).
 */
data class RoomNotificationSettingsViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val isEncrypted: Boolean = false,
        val notificationState: RoomNotificationState = RoomNotificationState.ALL_MESSAGES,
        val updatingStatus: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)

    /** The states the user picks from. */
    val notificationOptions: List<RoomNotificationState>
        get() = listOf(RoomNotificationState.ALL_MESSAGES_NOISY, RoomNotificationState.ALL_MESSAGES, RoomNotificationState.MENTIONS_ONLY, RoomNotificationState.MUTE)
}
