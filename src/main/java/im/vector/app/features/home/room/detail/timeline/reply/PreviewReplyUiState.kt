package im.vector.app.features.home.room.detail.timeline.reply

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What a message's reply preview shows: nothing when the message replies to none, else the replied-to event once it is
 * loaded, while it loads, or why it could not be loaded.
 */
sealed class PreviewReplyUiState {
    /** The replied-to event's id; null when the message replies to none. */
    abstract val repliedToEventId: String?

    object NoReply : PreviewReplyUiState() {
        override val repliedToEventId: String? = null
    }

    data class ReplyLoading(override val repliedToEventId: String) : PreviewReplyUiState()

    data class Error(override val repliedToEventId: String, val throwable: Throwable) : PreviewReplyUiState()

    data class InReplyTo(override val repliedToEventId: String, val event: TimelineEvent, val senderName: String) : PreviewReplyUiState()
}
