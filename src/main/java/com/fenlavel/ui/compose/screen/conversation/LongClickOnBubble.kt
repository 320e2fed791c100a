/*
 * Binds a message and its conversation into a no-argument callback that reports a long press on
 * the message bubble to the handler.
 */
package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.sms.commands.outgoing.Message
import app.ui.text.ConversationState
import app.ui.text.UIMessage
import app.sms.SmsConversationSummary

private class LongClickOnBubble(
    private val onMessageLongClicked: (UIMessage, SmsConversationSummary, Message.Attachment?) -> Unit,
    private val uiMessage: UIMessage,
    private val conversationState: ConversationState,
) : () -> Unit {
    /**
     * The attachment argument is always null here.
     */
    override fun invoke() =
        onMessageLongClicked(uiMessage, conversationState.thread, null)
}
