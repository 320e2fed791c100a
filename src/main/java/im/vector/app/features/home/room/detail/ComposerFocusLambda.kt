/*
 * Reacts to focus changes in the composer. Gaining focus first hides the bottom panel with
 * Hidden(true), and every change, gained or lost, is then reported to the timeline view model.
 */
package im.vector.app.features.home.room.detail

import app.composer.PanelState
import kotlin.jvm.internal.Lambda

class ComposerFocusLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(1),
        (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        if (focused) {
            fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(true)
        }
        fragment.timelineViewModel.handle(RoomDetailAction.ComposerFocusChange(focused))
    }
}
