/*
 * Passes each picked completion item to the composer view model's insertCompletable. The lambda
 * holds no state of its own.
 */
package im.vector.app.features.home.room.detail

import app.composer.CompletableUIItem
import kotlin.jvm.internal.Lambda

class InsertCompletableLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(1),
        (CompletableUIItem) -> Unit {

    override fun invoke(item: CompletableUIItem) {
        fragment.beeperMessageComposerViewModel.insertCompletable(item)
    }
}
