/*
 * Hides a visible bottom panel with Hidden(false), then suspends briefly before returning.
 */
package im.vector.app.features.home.room.detail

import app.composer.PanelState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun hideBottomPanelAfterDelay(bottomPanelState: State<out PanelState>, fragment: NativeSMSRoomTimelineFragment) {
    if (bottomPanelState.value !is PanelState.Hidden) {
        fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(false)
        // The 150 ms pause runs only when the panel was not already hidden. Otherwise the function
        // returns at once.
        delay(150)
    }
}
