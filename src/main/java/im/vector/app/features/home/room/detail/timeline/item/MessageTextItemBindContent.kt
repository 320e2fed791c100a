/*
 * Chooses which layout draws a text message's bubble, based on the message parameters' layout
 * type, and gives that layout the text, the bubble style, the send status, the link-preview and
 * reply states, and three callbacks. MessageTextItem.bind builds one of these inside the holder's
 * ComposeView content and calls it there, so it runs during composition each time that content
 * recomposes. Each callback reaches back through item. A retry sends the event id to
 * retrySendEventCallback. A long click passes holder.view as the view that was pressed. The
 * shadow-render callback hands its argument, together with the item's informationData, to
 * attributes.onSendStatusRendered.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.SendStatus
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState

/**
 * This class implements the composable function type, so bind can create it with its arguments and
 * call it straight away as if it were a lambda.
 */
internal class MessageTextItemBindContent2(
        private val messageParameters: MessageParameters,
        private val item: MessageTextItem,
        private val messageText: SpannableStringBuilder,
        private val bubbleBackgroundType: BubbleStyle,
        private val messageSendState: SendStatus,
        private val previewUrlState: State<PreviewUrlUiState>,
        private val replyState: State<PreviewReplyUiState>,
        private val holder: MessageTextItem.ComposeHolder,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keying on the event id ties any state the layouts remember to this event. When the
        // holder is bound to a different event, the group counts as new, so state left from the
        // earlier message is dropped rather than reused.
        key(messageParameters.eventId) {
            val text = messageText
            // A ClusterLayout goes to DirectTextMessageLayout and a ClusterType goes to
            // GroupTextMessageLayout, with the same arguments in both cases. Any other
            // ClusterStyle falls to the empty else branch, so nothing is drawn for the message.
            when (val bubbleLayout = messageParameters.messageLayoutType) {
                is ClusterStyle.ClusterLayout -> item.DirectTextMessageLayout(
                        messageText = text,
                        messageState = messageParameters.state,
                        cluster = bubbleLayout,
                        messageClusterType = messageParameters.messageClusterType,
                        bubbleBackgroundType = bubbleBackgroundType,
                        isOutgoing = messageParameters.isOutgoing,
                        shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                        shouldShowReadReceipts = messageParameters.shouldShowSendStatus,
                        messageSendState = messageSendState,
                        previewState = previewUrlState,
                        replyState = replyState,
                        onRetryEvent = {
                            item.retrySendEventCallback?.onRetrySendingEventClicked(messageParameters.eventId)
                        },
                        onLongClick = {
                            item.attributes.itemLongClickListener?.onLongClick(holder.view)
                        },
                        onRenderSendStatusShadow = {
                            item.attributes.onSendStatusRendered(
                                    it,
                                    item.attributes.informationData,
                            )
                        },
                )

                is ClusterStyle.ClusterType -> item.GroupTextMessageLayout(
                        messageText = text,
                        messageState = messageParameters.state,
                        cluster = bubbleLayout,
                        messageClusterType = messageParameters.messageClusterType,
                        bubbleBackgroundType = bubbleBackgroundType,
                        isOutgoing = messageParameters.isOutgoing,
                        shouldShowTimestamp = messageParameters.shouldShowTimestamp,
                        shouldShowReadReceipts = messageParameters.shouldShowSendStatus,
                        messageSendState = messageSendState,
                        previewState = previewUrlState,
                        replyState = replyState,
                        onRetryEvent = {
                            item.retrySendEventCallback?.onRetrySendingEventClicked(messageParameters.eventId)
                        },
                        onLongClick = {
                            item.attributes.itemLongClickListener?.onLongClick(holder.view)
                        },
                        onRenderSendStatusShadow = {
                            item.attributes.onSendStatusRendered(
                                    it,
                                    item.attributes.informationData,
                            )
                        },
                )

                else -> {}
            }
        }
    }
}
