package im.vector.app.features.home.room.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The state of a room's timeline screen: the room, its bridge's condition and its unread count.
 */
data class RoomDetailViewState(
        val roomId: String,
        val asyncRoomSummary: Async<RoomSummary> = Uninitialized,
        val pushCounter: Int = 0,
        val bridgeError: String? = null,
        val isBridgePausedOrDeleted: Boolean? = null,
        val whoAmIError: String? = null
) : MavericksState {

    constructor(args: TimelineArgs) : this(roomId = args.roomId)
}
