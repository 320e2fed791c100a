/*
 * Reducer that switches the composer to Media mode, keeping its text field state and starting the
 * image list with this single item.
 */
package com.fenlavel.features.room.conversation

import app.chat.ui.ComposerMedia
import app.composer.ComposerMode

internal class SetAction8Lambda3(
    private val state: ComposerMode,
    private val media: ComposerMedia,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(current: ComposerMode): ComposerMode = ComposerMode.Media(
        state.textFieldState, listOf(media)
    )
}
