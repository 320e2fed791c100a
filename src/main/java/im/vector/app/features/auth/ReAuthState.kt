package im.vector.app.features.auth

import com.airbnb.mvrx.MavericksState

/**
 * The state of the screen that asks the user to authenticate again.
 */
class ReAuthState : MavericksState
