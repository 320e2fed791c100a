/*
 * Renders one direct-chat text message as three sibling layouts: a bubble, then a URL preview,
 * then a reactions row. The bubble holds the reply preview and the text in a column, with the
 * timestamp and send-status row laid over its bottom-right corner. Nothing here wraps the three
 * siblings, so the caller's layout decides how they stack. All data comes from the parameters and
 * from item's attributes.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType as ClusterType
import app.chat.bubble.ClusterStyle as MessageLayout
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.BeeperDMBubbleLayout
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import com.fenlavel.features.room.conversation.timeline.Timestamp
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState
import org.gallarel.android.sdk.api.session.room.send.SendState

/**
 * onSendStateRendered is noinline because it is passed on as a value to SendMessageStatusUi, and
 * an inline function cannot hand its inlined lambda parameters to a non-inline call.
 */
@Composable
internal inline fun DirectTextMessageContent(
    messageClusterType: ClusterType,
    messageLayoutType: MessageLayout.ClusterLayout,
    shouldShowSendStatus: Boolean,
    messageSendState: SendStatus,
    isOutgoing: Boolean,
    bubbleBackgroundType: BubbleStyle,
    replyState: State<PreviewReplyUiState>,
    item: MessageTextItem,
    messageText: SpannableStringBuilder,
    context: Context,
    state: SendState,
    shouldShowTimestamp: Boolean,
    noinline onSendStateRendered: (SendStatus) -> Unit,
    previewUrlState: State<PreviewUrlUiState>,
) {
    BeeperDMBubbleLayout(messageClusterType) {
        InnerMessageLayout(messageLayoutType) {
            MessageBubble(
                messageClusterType = messageClusterType,
                messageLayoutType = messageLayoutType,
                shouldShowSendStatus = shouldShowSendStatus,
                messageSendState = messageSendState,
                isOutgoing = isOutgoing,
                bubbleBackgroundType = bubbleBackgroundType,
            ) {
                // IntrinsicSize.Max sizes the column to its widest child's maximum intrinsic
                // width, so the reply preview and the text get one shared width rather than
                // filling all the available space.
                Column(modifier = Modifier.width(IntrinsicSize.Max), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ReplyViewUI(
                        replyState,
                        item.replyPreviewRetriever,
                        item.attributes.informationData.sentByMe,
                        item.attributes.messageColorProvider,
                        item.inReplyToClickCallback,
                        item.movementMethod,
                        item.coroutineScope,
                    )
                    // Text color comes from the state parameter, but isSent below reads
                    // informationData.sendState. If the caller passes a different SendState, the
                    // color and the sent flag can disagree.
                    val msgTextColor = item.attributes.messageColorProvider.getMessageTextColor(context, state, isOutgoing)
                    val linkTextColor = item.attributes.messageColorProvider.getLinkTextColor(isOutgoing)
                    item.TextMessage(
                        content = messageText,
                        msgTextColor = msgTextColor,
                        linkTextColor = linkTextColor,
                        isSent = item.attributes.informationData.sendState.isSent(),
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp),
                    )
                }
                // align(Alignment.BottomEnd) is only available because MessageBubble's content
                // lambda runs in a BoxScope. The row is drawn over the column rather than placed
                // after it.
                Row(
                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp).align(Alignment.BottomEnd),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    if (shouldShowTimestamp) {
                        Box {
                            // time is nullable. When it is null the Box is still emitted but stays
                            // empty, so shouldShowTimestamp = true alone does not guarantee a
                            // timestamp.
                            val time = item.attributes.informationData.time?.toString()
                            if (time != null) {
                                Timestamp(
                                    time = time,
                                    isOutgoing = isOutgoing,
                                )
                            }
                        }
                    }
                    // The indicator is shown only when shouldShowSendStatus is true and the status
                    // is neither Read nor Failure. For example, Sending with the flag on shows it,
                    // and Read hides it with an animation.
                    AnimatedVisibility(visible = shouldShowSendStatus && messageSendState !is SendStatus.Read && messageSendState !is SendStatus.Failure) {
                        Box(modifier = Modifier.padding(start = 4.dp, top = 1.dp, bottom = 1.dp), contentAlignment = Alignment.TopStart) {
                            SendMessageStatusUi(messageSendState, onSendStateRendered)
                        }
                    }
                }
            }
        }
    }
    // The preview and the reactions sit outside the bubble layout, each in its own
    // InnerMessageLayout with 4dp horizontal padding. The preview also gets 2dp above it.
    InnerMessageLayout(messageLayoutType, Modifier.padding(horizontal = 4.dp).padding(top = 2.dp)) {
        item.URLPreviewUI(previewUrlState)
    }
    InnerMessageLayout(messageLayoutType, Modifier.padding(horizontal = 4.dp)) {
        item.ReactionsViewUI()
    }
}
