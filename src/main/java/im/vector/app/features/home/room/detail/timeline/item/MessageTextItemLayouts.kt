package im.vector.app.features.home.room.detail.timeline.item

import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.ui.compose.components.MessageSendStatusFailure
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState
import org.gallarel.android.sdk.api.session.room.send.SendState

/**
 * A text message in a direct chat ([MessageTextItemBindContent2]'s direct branch): [DirectTextMessageContent] (the bubble
 * with the quote, the text, its time and send state, then the link preview and the reactions) on the sender's side,
 * a failed send told under it (a tap retries); a long press goes to [onLongClick].
 */
@Composable
fun MessageTextItem.DirectTextMessageLayout(
        messageText: SpannableStringBuilder, messageState: SendState, cluster: ClusterStyle.ClusterLayout, messageClusterType: GroupType,
        bubbleBackgroundType: BubbleStyle, isOutgoing: Boolean, shouldShowTimestamp: Boolean, shouldShowReadReceipts: Boolean, messageSendState: SendStatus,
        previewState: State<PreviewUrlUiState>, replyState: State<PreviewReplyUiState>, onRetryEvent: () -> Unit, onLongClick: () -> Unit,
        onRenderSendStatusShadow: (SendStatus) -> Unit,
) = BeeperDMLayout(cluster, {}, onLongClick) {
    DirectTextMessageContent(messageClusterType, cluster, shouldShowReadReceipts, messageSendState, isOutgoing, bubbleBackgroundType, replyState,
            this@DirectTextMessageLayout, messageText, LocalContext.current, messageState, shouldShowTimestamp, onRenderSendStatusShadow, previewState)
    TextMessageFailure(shouldShowReadReceipts, messageSendState, onRetryEvent)
}

/**
 * A text message in a group chat ([MessageTextItemBindContent2]'s group branch): the bubble ([GroupMessageBubbleContent])
 * in the group's layout, a failed send told under it (a tap retries), the link preview ([UrlPreviewContent]) and the reactions under it; a
 * long press goes to [onLongClick].
 */
@Composable
fun MessageTextItem.GroupTextMessageLayout(
        messageText: SpannableStringBuilder, messageState: SendState, cluster: ClusterStyle.ClusterType, messageClusterType: GroupType,
        bubbleBackgroundType: BubbleStyle, isOutgoing: Boolean, shouldShowTimestamp: Boolean, shouldShowReadReceipts: Boolean, messageSendState: SendStatus,
        previewState: State<PreviewUrlUiState>, replyState: State<PreviewReplyUiState>, onRetryEvent: () -> Unit, onLongClick: () -> Unit,
        onRenderSendStatusShadow: (SendStatus) -> Unit,
) = Column(Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { onLongClick() }) }) {
    val context = LocalContext.current
    InnerMessageLayout(cluster) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            MessageBubble(isOutgoing, messageClusterType, bubbleBackgroundType) {
                GroupMessageBubbleContent(replyState, this@GroupTextMessageLayout, messageText, context, messageState, isOutgoing, shouldShowTimestamp,
                        shouldShowReadReceipts, messageSendState, onRenderSendStatusShadow)
            }
        }
    }
    TextMessageFailure(shouldShowReadReceipts, messageSendState, onRetryEvent)
    InnerMessageLayout(cluster, Modifier.padding(horizontal = 4.dp).padding(top = 2.dp)) {
        UrlPreviewContent(this@GroupTextMessageLayout, previewState, 0)(this, currentComposer, 0)
    }
    InnerMessageLayout(cluster, Modifier.padding(horizontal = 4.dp)) { ReactionsViewUI() }
}

/** A text message's failed send, told under its bubble; a tap retries it. */
@Composable
private fun TextMessageFailure(shouldShowSendStatus: Boolean, messageSendState: SendStatus, onRetryEvent: () -> Unit) =
    AnimatedVisibility(shouldShowSendStatus && messageSendState is SendStatus.Failure) {
        Box(Modifier.clickable(onClick = onRetryEvent)) { MessageSendStatusFailure(messageSendState) }
    }
