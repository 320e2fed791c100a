package im.vector.app.features.home.room.detail.timeline.reply

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService

/**
 * The reply previews of a room's messages: the event a message replies to (`m.relates_to`'s `m.in_reply_to`), read
 * from the room's store through [timelineService], with its sender named by [senderName].
 */
class ReplyPreviewRetriever(
        private val timelineService: TimelineService,
        private val senderName: (String) -> String
) {

    fun getReplyTo(event: TimelineEvent): PreviewReplyUiState {
        val relatesTo = event.root.content?.get("m.relates_to") as? Map<*, *>
        val repliedToId = (relatesTo?.get("m.in_reply_to") as? Map<*, *>)?.get("event_id") as? String ?: return PreviewReplyUiState.NoReply
        val repliedTo = timelineService.getTimelineEvent(repliedToId)
                ?: return PreviewReplyUiState.Error(repliedToId, NoSuchElementException(repliedToId))
        return PreviewReplyUiState.InReplyTo(repliedToId, repliedTo, senderName(repliedTo.root.senderId.orEmpty()))
    }
}
