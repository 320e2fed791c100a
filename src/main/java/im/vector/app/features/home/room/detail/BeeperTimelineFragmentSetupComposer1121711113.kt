/*
 * Asks the composer view model to remove a media item by dispatching a RemoveMediaAction that
 * carries it.
 */
package im.vector.app.features.home.room.detail

import app.composer.TimelineAction
import app.chat.ui.ComposerMedia

internal class BeeperTimelineFragmentSetupComposer1121711113(
    private val fragment: BeeperTimelineFragment
) : (ComposerMedia) -> Unit {
    override fun invoke(it: ComposerMedia) {
        fragment.beeperMessageComposerViewModel.setAction(TimelineAction.RemoveMediaAction(it))
    }
}
