package im.vector.app.features.settings.legals

import com.airbnb.mvrx.MavericksState

/**
 * The legals screen's state.
 */
class LegalsState : MavericksState
