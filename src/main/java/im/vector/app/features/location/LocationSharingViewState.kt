package im.vector.app.features.location

import com.airbnb.mvrx.MavericksState

/**
 * The state of the location sharing screen: the room the location goes to.
 */
data class LocationSharingViewState(
        val roomId: String
) : MavericksState
