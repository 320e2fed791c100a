/*
 * Reducer that appends a new attachment to the end of the Media-mode image list, leaving the other
 * fields unchanged through copy.
 */
package com.fenlavel.features.room.conversation

import app.chat.ui.ComposerMedia
import app.composer.ComposerMode

internal class SetAction8Lambda2(
    private val state: ComposerMode,
    private val media: ComposerMedia,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(current: ComposerMode): ComposerMode {
        val d = state as ComposerMode.Media
        return d.copy(images = d.images + media)
    }
}
