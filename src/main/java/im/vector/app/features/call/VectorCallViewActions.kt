package im.vector.app.features.call

import im.vector.app.core.platform.VectorViewModelAction

/** What the call screen asks of its view model. */
sealed interface VectorCallViewActions : VectorViewModelAction {
    /** Answers the call received. */
    object AcceptCall : VectorCallViewActions

    /** Ends the call, or declines it while it rings. */
    object EndCall : VectorCallViewActions

    /** Mutes this side's microphone, or unmutes it. */
    object ToggleMute : VectorCallViewActions

    /** Turns this side's video off, or on. */
    object ToggleVideo : VectorCallViewActions

    /** Turns to the other camera. */
    object SwitchCamera : VectorCallViewActions
}
