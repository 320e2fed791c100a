/*
 * A shared function object that takes a RichContentEditText and does nothing.
 */
package com.fenlavel.ui.compose.components

object NoOpEditTextListener : (RichContentEditText) -> Unit {
    override fun invoke(editText: RichContentEditText) {
        // No-op
    }
}
