package im.vector.app.features.home.room.detail.timeline.action

import androidx.annotation.StringRes
import com.fenlavel.chat.R

/**
 * What the user chose on the message actions sheet for the event [eventId], for the room screen to do; [titleRes]
 * is the sheet row's title (none for a quick reaction, which has a row of emojis).
 */
sealed class EventSharedAction(@StringRes val titleRes: Int) {
    abstract val eventId: String

    data class Reply(override val eventId: String) : EventSharedAction(R.string.reply)
    data class Edit(override val eventId: String) : EventSharedAction(R.string.edit)
    data class AddReaction(override val eventId: String) : EventSharedAction(R.string.message_add_reaction)
    data class QuickReact(override val eventId: String, val clickedOn: String, val add: Boolean) : EventSharedAction(0)
    data class Redact(override val eventId: String) : EventSharedAction(R.string.message_action_item_redact)
    /** The message's text [content] goes to the clipboard. */
    data class Copy(override val eventId: String, val content: String) : EventSharedAction(R.string.action_copy)
    /** The message's text [content] goes to another app. */
    data class Share(override val eventId: String, val content: String) : EventSharedAction(R.string.action_share)
    /** The message is reported to the server's administrators, with the user's reason. */
    data class ReportContent(override val eventId: String) : EventSharedAction(R.string.report_content)
    /** The event's JSON [content] is shown. */
    data class ViewSource(override val eventId: String, val content: String) : EventSharedAction(R.string.view_source)
    /** The user's message not yet sent is not sent after all (once the room screen's dialog is answered Yes). */
    data class Cancel(override val eventId: String) : EventSharedAction(R.string.action_cancel)
}
