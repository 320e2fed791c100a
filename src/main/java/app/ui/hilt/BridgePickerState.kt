/*
 * Three picker states, of which only Open carries the selected contact and the list of bridge
 * contacts to show.
 */
package app.ui.hilt

import com.fenlavel.bridge.BridgeContact

sealed class BridgePickerState {
    object Hidden : BridgePickerState()

    object Closed : BridgePickerState()
    data class Open(val selected: SelectedContact, val bridgePickerContent: List<BridgeContact>) : BridgePickerState()
}
