/*
 * Reducer that swaps an existing attachment for its updated version. The first equal old entry is
 * removed and the new one appended, so the item moves to the end of the list.
 */
package com.fenlavel.features.room.conversation

import app.chat.ui.ComposerMedia
import app.composer.ComposerMode

internal class SetAction8Lambda1(
    private val state: ComposerMode,
    private val currentAttachment: ComposerMedia,
    private val media: ComposerMedia,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(current: ComposerMode): ComposerMode {
        val d = state as ComposerMode.Media
        return d.copy(
            images = (d.images - currentAttachment) + media
        )
    }
}
