package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * [TextMessage] under the names its media callers give it: the caption of an image names the fourth parameter `sent`
 * and the last `isCaption`, in the places of the built one's `isClickable` and `loadSync` (its lowered call passes
 * the same values there).
 */
@Composable
fun TextMessage(text: CharSequence, messageTextColor: Int, linkTextColor: Int, sent: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
        modifier: Modifier = Modifier, isCaption: Boolean = false) =
    TextMessage(text, messageTextColor, linkTextColor, sent, onClick, onLongClick, modifier, loadSync = isCaption)

/** [TextMessage] in the lowered form that compiled callers reach through its file's class: drawn in their composer. */
object TextMessageKt {
    fun TextMessage(text: CharSequence, textColor: Int, linkTextColor: Int, isClickable: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
            modifier: Modifier?, useBigFont: Boolean, loadSync: Boolean, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            TextMessage(text, textColor, linkTextColor, isClickable, onClick, onLongClick, modifier ?: Modifier, useBigFont && default and 128 == 0, loadSync)
        }
        composableLambdaInstance(0, false, content).invoke(composer, 0)
    }
}
