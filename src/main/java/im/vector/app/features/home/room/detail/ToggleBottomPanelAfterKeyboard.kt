package im.vector.app.features.home.room.detail

import app.composer.PanelState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits briefly if the keyboard is open, then toggles the bottom panel
 * between expanded and hidden, loading gallery media when expanding with storage permission.
 */
internal class ToggleBottomPanelAfterKeyboard(private val fragment: BeeperTimelineFragment) {
    suspend operator fun invoke() {
        // Waits 150 ms only while the keyboard reports open.
        if (fragment.keyboardStateUtils.isKeyboardVisible) {
            delay(150)
        }
        // MutableStateFlow.update may run this lambda again if the value changes at the same time,
        // so loadMedia can run more than once.
        fragment.timelineViewModel.bottomPanelFlow.update {
            if (it is PanelState.Expanded) {
                PanelState.Hidden(false)
            } else {
                // Media is loaded only when storage permission is Allowed. Without it the panel
                // still expands.
                if (fragment.timelineViewModel.storagePermission.value is Permission.Allowed) {
                    fragment.galleryMediaProvider.refreshUserMedia()
                }
                PanelState.Expanded
            }
        }
    }
}
