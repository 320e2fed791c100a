/*
 * The previewed room's details, copied from RoomPreviewData, and how far its join has gone. The
 * join starts idle, and the view model moves it to joining, joined or failed.
 */
package im.vector.app.features.roomdirectory.roompreview

import app.membership.JoinState
import com.airbnb.mvrx.MavericksState

/**
 * A room shown before joining it, and how far joining it went.
 */
data class RoomPreviewViewState(
        val roomId: String,
        val roomAlias: String? = null,
        val roomName: String? = null,
        val topic: String? = null,
        val avatarUrl: String? = null,
        val homeServers: List<String> = emptyList(),
        val roomJoinState: JoinState = JoinState.IdleState
) : MavericksState {

    /**
     * Mavericks builds the initial state through this constructor from the fragment's KEY_ARG
     * argument.
     */
    constructor(args: RoomPreviewData) : this(
            roomId = args.roomId,
            roomAlias = args.roomAlias,
            roomName = args.roomName,
            topic = args.topic,
            avatarUrl = args.avatarUrl,
            homeServers = args.homeServers
    )
}
