/*
 * Runs the other way from the sheet-following setupComposer: once the sheet is Hidden, the
 * contextual menu state is set to Closed.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import menu.ContextualMenuState

// Resets the menu once the sheet is hidden
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CoroutineScope.setupComposer(bottomState: ModalBottomSheetState, contextualMenuState: MutableState<ContextualMenuState>) {
    // A sheet in any state other than Hidden leaves the menu state as it is.
    if (bottomState.currentValue == ModalBottomSheetValue.Hidden) {
        // With the menu Closed and the sheet already Hidden, the sheet-following setupComposer
        // skips its hide() call.
        contextualMenuState.value = ContextualMenuState.Closed
    }
}
