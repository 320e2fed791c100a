package im.vector.app.features.location.live.map

import com.airbnb.mvrx.MavericksState

/**
 * The state of the live location map: the room whose live locations it shows.
 */
data class LiveLocationMapViewState(
        val roomId: String
) : MavericksState
