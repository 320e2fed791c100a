package im.vector.app.features.crypto.recover

import com.airbnb.mvrx.MavericksState

/**
 * The secure backup setup's state, the initial state its view model's factory takes. Nothing in the tree reads or
 * sets any of it yet.
 */
class BootstrapViewState : MavericksState
