/*
 * Copies an outgoing message's text to the clipboard, passing true and the copied_to_clipboard
 * string.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import com.fenlavel.chat.R
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.utils.copyToClipboard

private fun copyMessage(context: Context, message: Message) {
    copyToClipboard(context, message.text, true, R.string.copied_to_clipboard)
}
