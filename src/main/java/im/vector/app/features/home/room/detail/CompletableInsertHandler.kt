package im.vector.app.features.home.room.detail

import app.composer.CompletableUIItem

/**
 * Inserts completable UI items into the message composer.
 */
internal class CompletableInsertHandler(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(item: CompletableUIItem) {
        // The composer view model does the insertion. This class only forwards the item.
        fragment.beeperMessageComposerViewModel.insertCompletable(item)
    }
}
