package im.vector.app.features.home.room.detail

import androidx.compose.runtime.State
import app.composer.PanelState
import kotlinx.coroutines.delay

/**
 * Hides the bottom panel if it is not hidden yet, then waits briefly.
 */
internal class HideBottomPanelDelayed(
    private val bottomPanelState: State<PanelState>,
    private val fragment: BeeperTimelineFragment,
) {
    suspend operator fun invoke() {
        // Hides and then waits only when the panel is not already hidden. An already hidden panel
        // returns at once with no delay.
        if (bottomPanelState.value !is PanelState.Hidden) {
            fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(false)
            // Suspends for 150 ms after hiding, so the caller resumes only after this pause.
            delay(150)
        }
    }
}
