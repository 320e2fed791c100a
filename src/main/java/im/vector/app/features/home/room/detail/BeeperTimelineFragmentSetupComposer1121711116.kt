/*
 * Closes the bottom panel. If the observed State shows any panel other than Hidden, it pushes
 * PanelState.Hidden(true) into the view model's bottomPanelFlow.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.runtime.State
import app.composer.PanelState

internal class BeeperTimelineFragmentSetupComposer1121711116(
    private val bottomPanelState: State<PanelState>,
    private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        if (bottomPanelState.value !is PanelState.Hidden) {
            fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(true)
        }
    }
}
