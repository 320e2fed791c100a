/*
 * Makes any deletion that reaches into a pill remove the whole pill. After every edit it publishes
 * the text and selection as a TextFieldState. beforeTextChanged records the affected pill in
 * pillSpan, and afterTextChanged consumes it.
 */
package com.fenlavel.ui.compose.components

import android.text.Editable
import android.text.SpannableString

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange

import app.composer.TextFieldState

import im.vector.app.features.html.PillImageSpan

import timber.log.Timber

import com.google.android.material.internal.TextWatcherAdapter

/**
 * TextWatcher to handle text changes and pill span deletion
 */
class PillTextWatcher(
    private val editText: RichContentEditText,
    private val onTextChanged: (TextFieldState) -> Unit,
    private val currentTextState: MutableState<TextFieldState>,
) : TextWatcherAdapter() {

    /**
     * Set only by a deletion and cleared once afterTextChanged has handled it.
     */
    private var pillSpan: PillImageSpan? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        Timber.v("Pills: beforeTextChanged: start:$start count:$count after:$after")
        if (count > after) {
            // A character has been deleted
            Timber.v("Pills: beforeTextChanged: deleted char at ${start + count}")
            val spans = editText.getEditableText().getSpans(start + count, start + count, PillImageSpan::class.java)
            Timber.v("Pills: beforeTextChanged: found ${spans.count()} span(s)")
            // Picks a pill touching the end of the removed range that starts before it. Example:
            // with a pill over 0..5, a backspace at 5 gives start 4 and count 1, so position 5 is
            // checked and the pill starting at 0 is chosen.
            pillSpan = spans.firstOrNull { editText.getEditableText().getSpanStart(it) < start + count }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Remove the pill span if it was deleted
        pillSpan?.let {
            val start = editText.getEditableText().getSpanStart(it)
            val end = editText.getEditableText().getSpanEnd(it)

            Timber.v("Pills: afterTextChanged Removing the span start:$start end:$end")
            editText.getEditableText().removeSpan(it)
            // Both positions are -1 when the span was no longer in the text, and then no
            // characters are deleted.
            if (start != -1 && end != -1) {
                editText.getEditableText().replace(start, end, "")
            }
            pillSpan = null
        }

        // Update text field state
        val updatedState = TextFieldState(
            SpannableString(s),
            TextRange(editText.selectionStart, editText.selectionEnd),
        )
        // The shared state is written before the callback runs.
        currentTextState.value = updatedState
        onTextChanged(updatedState)
    }
}
