package contextmenu

import app.sms.SmsConversationSummary
import app.ui.text.UIMessage
import com.fenlavel.sms.commands.outgoing.Message
import menu.ContextualMenuState

/** What the SMS thread's message menu offers. */
interface MessageOverflowActions {
    /** The menu open on a long-pressed [message] of the thread [conversationSummary], on its [selectedAttachment] if one was pressed. */
    data class Shown(
        val message: UIMessage,
        val conversationSummary: SmsConversationSummary,
        val selectedAttachment: Message.Attachment?,
    ) : ContextualMenuState.Open
}
