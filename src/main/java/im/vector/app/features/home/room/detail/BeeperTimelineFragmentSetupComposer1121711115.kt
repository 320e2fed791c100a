/*
 * Handles composer focus. On gaining focus it turns initial forced scroll off and hides the bottom
 * panel, and on either change it reports the new focus state to the timeline view model.
 */
package im.vector.app.features.home.room.detail

import app.composer.PanelState

internal class BeeperTimelineFragmentSetupComposer1121711115(
    private val fragment: BeeperTimelineFragment
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            fragment.setInitialForceScrollEnabled(false, true)

            fragment.timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(true)
        }
        fragment.timelineViewModel.handle(RoomDetailAction.ComposerFocusChange(focused))
    }
}
