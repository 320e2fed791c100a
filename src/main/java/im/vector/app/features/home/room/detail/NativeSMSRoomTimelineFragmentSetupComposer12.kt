/*
 * Makes the modal bottom sheet follow the contextual menu state. A Closed menu hides the sheet
 * unless it is already Hidden. An Open menu first closes the keyboard, then shows the sheet.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import keyboard.closeKeyboard
import menu.ContextualMenuState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun NativeSMSRoomTimelineFragment.setupComposer(contextualMenuState: MutableState<ContextualMenuState>, bottomState: ModalBottomSheetState) {
    // Menu states other than Closed and Open leave the sheet unchanged.
    when (contextualMenuState.value) {
        ContextualMenuState.Closed -> if (bottomState.currentValue != ModalBottomSheetValue.Hidden) bottomState.hide()
        is ContextualMenuState.Open -> {
            requireContext().closeKeyboard()
            bottomState.show()
        }
        else -> Unit
    }
}
