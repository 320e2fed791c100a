/*
 * Hides the soft keyboard, then toggles the bottom panel in the fragment's lifecycle scope.
 * Collapsed becomes Hidden(false), and any other state, Hidden included, becomes Collapsed.
 */
package im.vector.app.features.home.room.detail

import androidx.lifecycle.lifecycleScope
import app.composer.PanelState
import im.vector.app.core.extensions.hideKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class HideKeyboardAndPanelLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(0),
        () -> Unit {

    override fun invoke() {
        fragment.activity?.hideKeyboard()
        fragment.lifecycleScope.launch {
            // This check runs inside the coroutine, after hideKeyboard was called. The 150 ms wait
            // applies only while the keyboard is still reported visible.
            if (fragment.keyboardStateUtils.isKeyboardVisible) {
                delay(150)
            }
            // update derives the new panel state from the current one instead of overwriting it
            // blindly.
            fragment.timelineViewModel.bottomPanelFlow.update {
                when (it) {
                    is PanelState.Collapsed -> PanelState.Hidden(false)

                    else -> PanelState.Collapsed
                }
            }
        }
    }
}
