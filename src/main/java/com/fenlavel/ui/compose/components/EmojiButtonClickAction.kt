package com.fenlavel.ui.compose.components

import androidx.compose.runtime.State
import app.chat.ui.EmojiPopupState
import com.vanniktech.emoji.EmojiPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for the emoji button, passed where a plain () -> Unit is expected. Each click
 * starts a coroutine in scope.
 */
class EmojiButtonClickAction(
    private val scope: CoroutineScope,
    private val onEmojiButtonClicked: suspend () -> Unit,
    private val emojiPopupState: State<EmojiPopupState>,
    private val emojiPopup: State<EmojiPopup?>
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            // This suspends and finishes before the popup state is read below, so the branch sees
            // whatever state it left.
            onEmojiButtonClicked()

            if (emojiPopupState.value is EmojiPopupState.Hidden) {
                // The popup opens over the keyboard: the library focuses the field and asks for
                // the keyboard first when it is not up.
                emojiPopup.value?.show()
            } else {
                // Any state other than Hidden closes the popup. A null popup means there is
                // nothing to close.
                emojiPopup.value?.dismiss()
            }
        }

    }

}
