package im.vector.app.features.usercode

import com.airbnb.mvrx.MavericksState

/**
 * The state of the user code screens.
 */
class UserCodeState : MavericksState
