package im.vector.app.features.location.live.map

import com.airbnb.mvrx.MavericksState

/**
 * The state of the live location map: the room whose live locations it shows and the users sharing theirs.
 */
data class LiveLocationMapViewState(
        val roomId: String,
        val userLocations: List<UserLiveLocationViewState> = emptyList()
) : MavericksState {

    constructor(args: LiveLocationMapViewArgs) : this(roomId = args.roomId)
}
