package im.vector.app.features.home.room.detail

import app.composer.PanelState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits briefly if the keyboard is open, then toggles the bottom panel
 * between collapsed and hidden.
 */
internal class CollapseBottomPanelAfterKeyboard(private val fragment: BeeperTimelineFragment) {
    suspend operator fun invoke() {
        // Waits 150 ms only while the keyboard reports open. Otherwise the panel changes at once.
        if (fragment.keyboardStateUtils.isKeyboardVisible) {
            delay(150)
        }
        // Collapsed becomes Hidden(false). Any other state, including Expanded, becomes Collapsed.
        fragment.timelineViewModel.bottomPanelFlow.update {
            if (it is PanelState.Collapsed) {
                PanelState.Hidden(false)
            } else {
                PanelState.Collapsed
            }
        }
    }
}
