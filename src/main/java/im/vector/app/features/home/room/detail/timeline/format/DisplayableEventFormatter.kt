package im.vector.app.features.home.room.detail.timeline.format

import app.di3.EmojiSpanifier
import com.fenlavel.chat.R
import dagger.Lazy
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.html.EventHtmlRenderer
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import timber.log.Timber

/**
 * An event as one line of text, as a room's preview shows it: a message's text (its HTML rendered),
 * a word for its attachment, or the notice of a state change; with its sender's name before it.
 */
class DisplayableEventFormatter(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dateFormatter: DateFormatter,
        private val emojiSpanifier: EmojiSpanifier,
        private val noticeEventFormatter: NoticeEventFormatter,
        private val htmlRenderer: Lazy<EventHtmlRenderer>
) {

    /**
     * [appendAuthor] puts the sender's name before a message; in a direct room ([isDm]) the user's own
     * messages take "You" before them. [source] names the caller in the log of events with no text.
     * The room list hands in its summary's [lastEventMeta] too; the text does not depend on it.
     */
    fun format(timelineEvent: TimelineEvent, lastEventMeta: Map<String, Any>?, isDm: Boolean, appendAuthor: Boolean, session: Session, source: String): CharSequence {
        val event = timelineEvent.root
        val senderName = event.senderId?.let { senderId ->
            event.roomId?.let { session.getRoom(it) }?.membershipService()?.getRoomMember(senderId)?.displayName
        }
        val isMine = event.senderId == session.myUserId
        val author = if (isMine) stringProvider.getString(R.string.you) else senderName ?: event.senderId.orEmpty()
        val text: CharSequence = when (event.type) {
            TYPE_MESSAGE -> messageText(event, author)
            TYPE_STICKER -> stringProvider.getString(R.string.send_a_sticker)
            TYPE_ENCRYPTED -> stringProvider.getString(R.string.encrypted_message)
            else -> return noticeEventFormatter.format(event, senderName) { userId ->
                event.roomId?.let { session.getRoom(it) }?.membershipService()?.getRoomMember(userId)?.displayName ?: userId
            } ?: "".also { Timber.v("$source: no text for the event ${timelineEvent.eventId} of type ${event.type}") }
        }
        val isEmote = event.content?.get("msgtype") == MSGTYPE_EMOTE
        return if (!isEmote && (appendAuthor || (isDm && isMine))) stringProvider.getString(R.string.sender_and_text, author, text) else text
    }

    private fun messageText(event: Event, author: String): CharSequence {
        val content = event.content.orEmpty()
        val body = content["body"] as? String ?: ""
        return when (content["msgtype"]) {
            MSGTYPE_IMAGE -> stringProvider.getString(R.string.sent_an_image)
            MSGTYPE_VIDEO -> stringProvider.getString(R.string.sent_a_video)
            MSGTYPE_AUDIO -> stringProvider.getString(R.string.sent_an_audio_file)
            MSGTYPE_FILE -> stringProvider.getString(R.string.sent_a_file)
            MSGTYPE_LOCATION -> stringProvider.getString(R.string.sent_location)
            MSGTYPE_EMOTE -> "* $author $body"
            else -> (content["formatted_body"] as? String)
                    ?.takeIf { content["format"] == FORMAT_HTML }
                    ?.let { htmlRenderer.get().render(it) }
                    ?: body
        }
    }

    private companion object {
        const val TYPE_MESSAGE = "m.room.message"
        const val TYPE_STICKER = "m.sticker"
        const val TYPE_ENCRYPTED = "m.room.encrypted"
        const val MSGTYPE_IMAGE = "m.image"
        const val MSGTYPE_VIDEO = "m.video"
        const val MSGTYPE_AUDIO = "m.audio"
        const val MSGTYPE_FILE = "m.file"
        const val MSGTYPE_LOCATION = "m.location"
        const val MSGTYPE_EMOTE = "m.emote"
        const val FORMAT_HTML = "org.matrix.custom.html"
    }
}
