/*
 * Composes the reply preview inside an image or video message bubble. It passes the observed reply
 * state and the item's reply-related helpers to ReplyViewUI.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState

internal class GroupImageVideoMessageLayoutReplyLambda(
        private val replyState: State<PreviewReplyUiState>,
        private val item: MessageImageVideoItem,
        private val dirty1: Int,
) {

    @Composable
    operator fun invoke(
            messageBubbleScope: BoxScope,
    ) {
        // The outgoing direction comes from informationData.sentByMe. Click handling and async
        // work use the item's inReplyToClickCallback, movementMethod and coroutineScope.
        ReplyViewUI(
                replyState = replyState,
                replyPreviewRetriever = item.replyPreviewRetriever,
                isOutgoing = item.attributes.informationData.sentByMe,
                messageColorProvider = item.attributes.messageColorProvider,
                inReplyToClickCallback = item.inReplyToClickCallback,
                movementMethod = item.movementMethod,
                coroutineScope = item.coroutineScope,
        )
    }
}
