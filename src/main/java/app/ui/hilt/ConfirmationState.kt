/*
 * Outcome of a confirmation step, either dismissed or confirmed, with no payload.
 */
package app.ui.hilt

sealed class ConfirmationState {
    object Dismissed : ConfirmationState()
    object Confirmed : ConfirmationState()
}
