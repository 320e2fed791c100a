/*
 * Detail state: Empty, or a shown message with its conversation and an optional selected
 * attachment.
 */
package app.ui.text

import app.sms.SmsConversationSummary
import com.fenlavel.sms.commands.outgoing.Message

sealed class MessageDetailState {
    object Empty : MessageDetailState()

    data class Shown(
        val conversationSummary: SmsConversationSummary,
        val message: UIMessage,
        val selectedAttachment: Message.Attachment?
    ) : MessageDetailState()
}
