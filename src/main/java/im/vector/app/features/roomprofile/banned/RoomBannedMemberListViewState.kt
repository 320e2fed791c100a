/*
 * State of the banned-member screen: only the room id comes from the arguments, and the view model
 * fills in the rest.
 */
package im.vector.app.features.roomprofile.banned

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The users banned from the room, and the text they are searched for.
 */
data class RoomBannedMemberListViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val bannedMemberSummaries: Async<List<RoomMemberSummary>> = Uninitialized,
        val filter: String = ""
) : MavericksState {

    /**
     * Mavericks builds the initial state from the fragment's RoomProfileArgs through this
     * constructor.
     */
    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
