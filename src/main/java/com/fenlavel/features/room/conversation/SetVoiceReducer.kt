/*
 * A reducer that ignores the incoming composer state.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.TextFieldState

/**
 * Switches the composer to voice mode.
 */
internal class SetVoiceReducer(private val newTextFieldState: TextFieldState) : (ComposerMode) -> ComposerMode {
    override
    fun invoke(state: ComposerMode): ComposerMode {
        // The old mode and its text are dropped; only the supplied text field state carries over.
        return ComposerMode.Voice(newTextFieldState)
    }
}
