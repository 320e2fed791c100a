package im.vector.app.features.home.room.list

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.home.RoomListDisplayMode

/**
 * The room list's state: how it groups its rooms, the rooms whose membership the user is changing
 * from the list (accepting or rejecting an invite), by room id, and the filter typed in the search bar.
 */
data class RoomListViewState(
        val displayMode: RoomListDisplayMode,
        val roomMembershipChanges: Map<String, ChangeMembershipState> = emptyMap(),
        /** The text the rooms' names are filtered with. */
        val currentFilter: String = ""
) : MavericksState {

    constructor(args: RoomListParams) : this(displayMode = args.displayMode)
}

/**
 * Where a join or leave that the user asked for stands.
 */
sealed class ChangeMembershipState {
    object Joining : ChangeMembershipState()
    object Joined : ChangeMembershipState()
    data class FailedJoining(val throwable: Throwable) : ChangeMembershipState()
    object Leaving : ChangeMembershipState()
    object Left : ChangeMembershipState()
    data class FailedLeaving(val throwable: Throwable) : ChangeMembershipState()

    fun isInProgress() = this is Joining || this is Leaving
}
