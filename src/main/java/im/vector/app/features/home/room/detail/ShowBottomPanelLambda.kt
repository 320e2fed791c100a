/*
 * Reads the observed panel state and writes the view model's bottom panel flow to Hidden(true)
 * when needed.
 */
package im.vector.app.features.home.room.detail

import app.composer.PanelState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class ShowBottomPanelLambda(private val bottomPanelState: State<out PanelState>, private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(0),
        () -> Unit {

    override fun invoke() {
        // A panel that is already Hidden keeps its current flag. Only a non-hidden state is
        // replaced.
        if (bottomPanelState.value !is PanelState.Hidden) {
            fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(true)
        }
    }
}
