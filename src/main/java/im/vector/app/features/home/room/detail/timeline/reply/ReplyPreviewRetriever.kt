package im.vector.app.features.home.room.detail.timeline.reply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.html.PillsPostProcessor
import im.vector.app.features.html.SpanUtils
import im.vector.app.features.html.VectorHtmlCompressor
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService

/**
 * The reply previews of a room's messages: the event a message replies to (`m.relates_to`'s `m.in_reply_to`), read
 * from the room's store through [timelineService], with its sender named by [senderName]. The quote draws a formatted
 * body through [htmlCompressor], [htmlRenderer] (with the room's [pillsPostProcessor]), [textRenderer] and [spanUtils].
 */
class ReplyPreviewRetriever(
        private val timelineService: TimelineService,
        private val senderName: (String) -> String,
        val htmlCompressor: VectorHtmlCompressor,
        val htmlRenderer: EventHtmlRenderer,
        val pillsPostProcessor: PillsPostProcessor,
        val textRenderer: EventTextRenderer,
        val spanUtils: SpanUtils
) {

    private val replyStates = HashMap<String, MutableState<PreviewReplyUiState>>()

    /** The reply preview of the message [eventId], as [update] last found it (none before): a composable follows it. */
    fun replyState(eventId: String): State<PreviewReplyUiState> = mutableReplyState(eventId)

    /** Finds again what [event] replies to, for those who follow its [replyState]. */
    fun update(event: TimelineEvent) {
        mutableReplyState(event.eventId).value = getReplyTo(event)
    }

    private fun mutableReplyState(eventId: String) = synchronized(replyStates) {
        replyStates.getOrPut(eventId) { mutableStateOf(PreviewReplyUiState.NoReply) }
    }

    /** The text that stands for a replied-to message other than a text: its body, without the quote of what it replied to. */
    fun formatFallbackReply(event: TimelineEvent): CharSequence {
        val body = event.root.content?.get("body") as? String ?: ""
        return body.lineSequence().dropWhile { it.startsWith(">") }.joinToString("\n").trim()
    }

    fun getReplyTo(event: TimelineEvent): PreviewReplyUiState {
        val relatesTo = event.root.content?.get("m.relates_to") as? Map<*, *>
        val repliedToId = (relatesTo?.get("m.in_reply_to") as? Map<*, *>)?.get("event_id") as? String ?: return PreviewReplyUiState.NoReply
        val repliedTo = timelineService.getTimelineEvent(repliedToId)
                ?: return PreviewReplyUiState.Error(repliedToId, NoSuchElementException(repliedToId))
        return PreviewReplyUiState.InReplyTo(repliedToId, repliedTo, senderName(repliedTo.root.senderId.orEmpty()))
    }
}
