/*
 * Draft consumer that accepts any draft content and discards it.
 */
package im.vector.app.features.home.room.detail

import app.composer.draft.DraftContent

internal object BeeperComposerDraftConsumer : (DraftContent) -> Unit {
    override fun invoke(it: DraftContent) {
        // NO-OP
    }
}
