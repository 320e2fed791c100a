/*
 * Binds a message and its conversation into a no-argument callback that reports a long press to
 * the handler.
 */
package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.sms.commands.outgoing.Message
import app.ui.text.ConversationState
import app.ui.text.UIMessage
import app.sms.SmsConversationSummary

private class LongClickOnMessage(
    private val onMessageLongClicked: (UIMessage, SmsConversationSummary, Message.Attachment?) -> Unit,
    private val uiMessage: UIMessage,
    private val conversationState: ConversationState,
) : () -> Unit {
    /**
     * Forwards the same arguments as LongClickOnBubble, with null as the attachment.
     */
    override fun invoke() =
        onMessageLongClicked(uiMessage, conversationState.thread, null)
}
