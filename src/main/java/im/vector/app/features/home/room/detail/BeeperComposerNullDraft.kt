/*
 * Draft supplier that always returns null, so callers see no draft content.
 */
package im.vector.app.features.home.room.detail

import app.composer.draft.DraftContent

internal object BeeperComposerNullDraft : () -> DraftContent? {
    override fun invoke(): DraftContent? = null
}
