package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.TextFieldState

/**
 * Keeps the composer mode and replaces its text field state.
 */
internal class OnTextChangedReducer(private val newText: TextFieldState) : (ComposerMode) -> ComposerMode {
    /**
     * Keeps the mode and any event it refers to. Only the text changes.
     */
    override fun invoke(state: ComposerMode): ComposerMode = state.withTextFieldState(newText)
}
