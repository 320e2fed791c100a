/*
 * Payload-free flag for whether a dialog is shown or hidden.
 */
package app.ui.hilt

sealed class DialogState {
    object Shown : DialogState()

    object Hidden : DialogState()
}
