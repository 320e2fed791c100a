/*
 * Mavericks state for a room's timeline screen. Every field except roomId has a default: the
 * summary starts Uninitialized, the counter at zero, the bridge fields null, and sync and unread
 * states idle. The activity stores TimelineArgs under the Mavericks argument key; Mavericks finds
 * the secondary constructor, which takes those args, and uses it to build the first state.
 */
package im.vector.app.features.home.room.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.sync.SyncState

/**
 * The state of a room's timeline screen: the room, its bridge's condition, its unread count and the session's sync.
 */
data class RoomDetailViewState(
        val roomId: String,
        val asyncRoomSummary: Async<RoomSummary> = Uninitialized,
        val pushCounter: Int = 0,
        val bridgeError: String? = null,
        val isBridgePausedOrDeleted: Boolean? = null,
        val whoAmIError: String? = null,
        val syncState: SyncState = SyncState.Idle,
        val unreadState: UnreadState = UnreadState.HasNoUnread,
        val incrementalSyncRequestState: SyncRequestState.IncrementalSyncRequestState = SyncRequestState.IncrementalSyncRequestState.Idle
) : MavericksState {

    /**
     * Only the room id is taken from the args; eventId does not enter this state.
     */
    constructor(args: TimelineArgs) : this(roomId = args.roomId)
}
