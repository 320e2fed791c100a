/*
 * Click handler that captures the EditText's text and selection as a TextFieldState. It stores
 * that state and reports it through onTextChanged, and only then calls onTextFieldClicked, so the
 * click sees current content.
 */
package com.fenlavel.ui.compose.components

import android.text.SpannableString
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange

import app.composer.TextFieldState

/**
 * OnClickListener for the text field
 */
class TextFieldClickListener(
    private val editText: RichContentEditText,
    private val onTextChanged: (TextFieldState) -> Unit,
    private val onTextFieldClicked: () -> Unit,
    private val currentTextState: MutableState<TextFieldState>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val updatedState = TextFieldState(
            SpannableString(editText.text),
            TextRange(editText.selectionStart, editText.selectionEnd),
        )
        currentTextState.value = updatedState
        onTextChanged(updatedState)
        onTextFieldClicked()
    }
}
