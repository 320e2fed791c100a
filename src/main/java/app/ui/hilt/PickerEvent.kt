/*
 * Three payload-free events a picker can emit: back, dismiss and confirm.
 */
package app.ui.hilt

sealed class PickerEvent {
    object Back : PickerEvent()
    object Dismiss : PickerEvent()
    object Confirm : PickerEvent()
}
