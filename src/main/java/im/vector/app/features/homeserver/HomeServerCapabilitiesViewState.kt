package im.vector.app.features.homeserver

import com.airbnb.mvrx.MavericksState

/**
 * The state of the view model that reads the homeserver's capabilities.
 */
class HomeServerCapabilitiesViewState : MavericksState
