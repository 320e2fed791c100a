/*
 * Binds a message, its conversation and one attachment into a no-argument callback that reports a
 * long press on that attachment to the handler.
 */
package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.sms.commands.outgoing.Message
import app.ui.text.ConversationState
import app.ui.text.UIMessage
import app.sms.SmsConversationSummary

private class LongClickOnAttachment(
    private val onMessageLongClicked: (UIMessage, SmsConversationSummary, Message.Attachment?) -> Unit,
    private val uiMessage: UIMessage,
    private val conversationState: ConversationState,
    private val attachment: Message.Attachment,
) : () -> Unit {
    /**
     * Unlike the bubble and message variants, this one passes the attachment to the handler as
     * non-null.
     */
    override fun invoke() =
        onMessageLongClicked(uiMessage, conversationState.thread, attachment)
}
