package im.vector.app.features.home.room.detail

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Hides keyboard and toggles the collapsed state of the bottom panel.
 */
internal class HideKeyboardAndCollapseAction(private val fragment: BeeperTimelineFragment) {
    operator fun invoke() {
        // The keyboard is hidden before the launch, so the coroutine reads the keyboard state
        // afterwards.
        hideKeyboard(fragment)
        // Runs in the fragment's lifecycle scope. If the fragment is destroyed during the delay,
        // the panel update is cancelled.
        fragment.lifecycleScope.launch {
            CollapseBottomPanelAfterKeyboard(fragment)()
        }
    }
}
