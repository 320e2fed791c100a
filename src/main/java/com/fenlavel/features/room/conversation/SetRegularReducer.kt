/*
 * A reducer that replaces whatever mode the composer is in.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.TextFieldState

/**
 * Switches the composer to regular mode.
 */
internal class SetRegularReducer(private val newTextFieldState: TextFieldState) : (ComposerMode) -> ComposerMode {
    override
    fun invoke(state: ComposerMode): ComposerMode {
        // Any event being edited, quoted or replied to is dropped, along with the old text.
        return ComposerMode.Regular(newTextFieldState)
    }
}
