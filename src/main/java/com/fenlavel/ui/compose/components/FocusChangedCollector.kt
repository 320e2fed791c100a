/*
 * Forwards each focus change straight to the supplied onFocusChanged callback.
 */
package com.fenlavel.ui.compose.components

class FocusChangedCollector(val onFocusChanged: (Boolean) -> Unit) {
    suspend operator fun invoke(focused: Boolean) {
        onFocusChanged(focused)
    }
}
