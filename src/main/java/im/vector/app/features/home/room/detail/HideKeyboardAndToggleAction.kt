package im.vector.app.features.home.room.detail

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Hides keyboard and toggles the expanded state of the bottom panel.
 */
internal class HideKeyboardAndToggleAction(private val fragment: BeeperTimelineFragment) {
    operator fun invoke() {
        // The keyboard is hidden first, and the toggle then runs in the fragment's lifecycle
        // scope.
        hideKeyboard(fragment)
        fragment.lifecycleScope.launch {
            ToggleBottomPanelAfterKeyboard(fragment)()
        }
    }
}
