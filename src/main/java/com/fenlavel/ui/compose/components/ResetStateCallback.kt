/*
 * Emoji popup dismissal listener that writes Hidden into the shared MutableState, so Compose code
 * reading it sees the popup as closed.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.runtime.MutableState

import app.chat.ui.EmojiPopupState

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener

class ResetStateCallback(
    private val state: MutableState<EmojiPopupState>,
) : OnEmojiPopupDismissListener {

    override fun onEmojiPopupDismiss() {
        // Sets Hidden; ClearStateCallback sets Visible instead.
        state.value = EmojiPopupState.Hidden
    }
}
