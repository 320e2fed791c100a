/*
 * Reducer that stays in Media mode but replaces the image list with the already shortened list
 * computed by the caller.
 */
package com.fenlavel.features.room.conversation

import app.chat.ui.ComposerMedia
import app.composer.ComposerMode

internal class SetAction9Lambda1(
    private val state: ComposerMode,
    private val newState: List<ComposerMedia>,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(current: ComposerMode): ComposerMode =
        (state as ComposerMode.Media).copy(images = newState)
}
