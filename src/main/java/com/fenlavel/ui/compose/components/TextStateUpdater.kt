/*
 * Writes a TextFieldState into the EditText, setting the text first so the selection indices apply
 * to the new text.
 */
package com.fenlavel.ui.compose.components

import app.composer.TextFieldState

class TextStateUpdater(private val editText: RichContentEditText) {
    suspend operator fun invoke(state: TextFieldState) {
        editText.setText(state.text)
        editText.setSelection(
            state.selection.start,
            state.selection.end,
        )
    }
}
