/*
 * Emoji popup listener: when the popup is shown it writes Visible into the shared MutableState, so
 * Compose code reading it can react.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.runtime.MutableState

import app.chat.ui.EmojiPopupState

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener

class ClearStateCallback(
    private val state: MutableState<EmojiPopupState>,
) : OnEmojiPopupShownListener {

    override fun onEmojiPopupShown() {
        // Sets Visible; ResetStateCallback sets Hidden instead.
        state.value = EmojiPopupState.Visible
    }
}
