/*
 * Holds the room id from the fragment's arguments and the room's summary, which stays
 * Uninitialized until the view model's init sets Success or Fail.
 */
package im.vector.app.features.roomprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The room shown by its profile screen.
 */
data class RoomProfileViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized
) : MavericksState {

    /**
     * Mavericks builds the initial state from the fragment's RoomProfileArgs.
     */
    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
