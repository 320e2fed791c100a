package com.fenlavel.ui.compose.components

import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.pager.PopupAnchor
import popupstate.EmojiPopupState
import popupstate.OpenState

/**
 * Click handler for the emoji button, passed where a plain () -> Unit is expected. Each click
 * starts a coroutine in scope.
 */
class EmojiButtonClickAction(
    private val scope: CoroutineScope,
    private val onEmojiButtonClicked: suspend () -> Unit,
    private val emojiPopupState: State<EmojiPopupState>,
    private val emojiPopup: State<PopupAnchor?>
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            // This suspends and finishes before the popup state is read below, so the branch sees
            // whatever state it left.
            onEmojiButtonClicked()

            if (emojiPopupState.value is OpenState) {
                emojiPopup.value?.apply {
                    val isInLandscapeMode =
                        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    if ((editText.imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI) == 0 && isInLandscapeMode) {
                        // -1 means nothing saved yet. Only the first value is kept, taken before
                        // the no-extract flag is added below.
                        if (savedImeOptions == -1)
                            savedImeOptions = editText.imeOptions
                    }
                    editText.isFocusableInTouchMode = true
                    editText.requestFocus()
                    isImeRequested = true
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // In landscape, keep the keyboard from opening its full-screen extract UI
                    if ((editText.imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI) == 0 && isInLandscapeMode) {
                        editText.imeOptions = editText.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        // Restarting input makes the keyboard pick up the changed imeOptions.
                        inputMethodManager.restartInput(editText)
                    }
                    // Set before showSoftInput so the result of this request reaches
                    // handleSoftInputResult.
                    resultReceiver.receiver = { resultCode -> handleSoftInputResult(resultCode) }
                    inputMethodManager.showSoftInput(
                        editText,
                        0,
                        resultReceiver,
                    )
                }
            } else {
                // Any state other than OpenState closes the popup. A null anchor means there is
                // nothing to close.
                emojiPopup.value?.dismiss()
            }
        }

    }

}
