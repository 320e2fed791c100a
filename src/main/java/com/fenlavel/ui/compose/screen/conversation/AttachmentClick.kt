/*
 * Turns a tap on a message attachment into a call to the supplied media handler, passing the
 * attachment together with the conversation thread's name and the message timestamp as a full
 * date-and-time string.
 */
package com.fenlavel.ui.compose.screen.conversation

import com.fenlavel.sms.commands.outgoing.Message
import app.ui.text.ConversationState
import app.ui.text.UIMessage
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter

internal class AttachmentClick(
    private val onMediaClicked: (Message.Attachment, String, String) -> Unit,
    private val conversationState: ConversationState,
    private val dateFormatter: DateFormatter,
    private val uiMessage: UIMessage,
) : (Message.Attachment) -> Unit {
    override fun invoke(attachment: Message.Attachment) {
        // The date string is built on every click, not at construction, by converting the
        // timestamp to milliseconds and widening it to Long.
        onMediaClicked.invoke(
            attachment,
            conversationState.thread.name,
            dateFormatter.format(
                uiMessage.message.timestamp.toMillis().toLong(),
                DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION
            )
        )
    }
}
