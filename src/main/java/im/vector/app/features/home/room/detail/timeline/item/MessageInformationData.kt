package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayout
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.util.MatrixItem
import sendstatus.MessageSendStatus

/**
 * Copies the receipt's user id, display name and avatar URL, in that order.
 */
fun ReadReceiptData.toMatrixItem(): MatrixItem.UserItem {
    return MatrixItem.UserItem(
        userId,
        displayName,
        avatarUrl,
    )
}

/**
 * What the timeline shows of a message besides its content: sender, time, send state, reactions and its place
 * among the sender's messages (first or last of a run, time changed since the previous one).
 */
data class MessageInformationData(
        val eventId: String,
        val sendState: SendState,
        val time: CharSequence? = null,
        val avatarUrl: String?,
        val memberName: CharSequence? = null,
        val matrixItem: MatrixItem,
        val messageLayout: TimelineMessageLayout,
        val reactionsSummary: ReactionsSummaryData = ReactionsSummaryData(),
        val hasBeenEdited: Boolean = false,
        val hasPendingEdits: Boolean = false,
        val sentByMe: Boolean,
        val isFirstFromThisSender: Boolean = false,
        val isLastFromThisSender: Boolean = false,
        val timeChangedFromLastMessage: Boolean = false,
        val isDirect: Boolean,
        val isReply: Boolean = false,
        val supportsMessageSendStatus: Boolean = false,
        val messageSendStatus: MessageSendStatus? = null,
        val messageSendTimeout: Int? = null,
        val hasRelevantSync: Boolean? = null
)
