/*
 * Lays out an image or video message in a direct chat as a column of up to three bubbles: an
 * optional reply preview, the media itself and an optional caption. A send-failure notice can
 * appear between the media and the caption. The caller passes in the item, the send and upload
 * states and the click callbacks, then calls the composable. The composable only reads these
 * values and forwards the mutable fetch and blur-hash states to the media content. Bubble
 * colouring depends on the message direction and on whether the item counts as a non-reply
 * sticker.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.chat.bubble.BubbleStyle
import app.chat.bubble.GroupType
import app.chat.bubble.ClusterStyle as MessageLayoutType
import app.chat.bubble.SendStatus
import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.ui.compose.components.MessageSendStatusFailure
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.themes.ThemeUtils
import media.MediaSize
import upload.UploadTracker
import im.vector.app.core.utils.DimensionConverter

internal class DirectImageVideoBubbleLayout(
    private val messageLayoutType: MessageLayoutType.ClusterLayout,
    private val isOutgoing: Boolean,
    private val item: MessageImageVideoItem,
    private val context: Context,
    private val size: MediaSize,
    private val messageSendState: SendStatus,
    private val replyState: State<PreviewReplyUiState>,
    private val shouldShowTimestamp: Boolean,
    private val shouldShowSendStatus: Boolean,
    private val uploadTrackerState: kotlinx.coroutines.flow.StateFlow<UploadTracker.UploadState>,
    private val mediaFileFetchState: MutableState<MediaFetchState>,
    private val blurHashState: MutableState<BlurHashState>,
    private val dimensionConverter: DimensionConverter,
    private val onContentLongClicked: () -> Unit,
    private val onSendStateRendered: (SendStatus) -> Unit,
    private val onMediaClick: () -> Unit,
) {

    @Composable
    fun BeeperDMBubbleLayout() {
        InnerMessageLayout(messageLayoutType) {
            // A sticker that is not a reply is drawn without a bubble background
            val isSticker = item.sticker && !item.attributes.informationData.isReply
            // Outgoing non-stickers get a fixed two-colour gradient, and any non-reply sticker is
            // drawn plain. Incoming messages otherwise use the theme's incoming background
            // attribute. For example, an incoming sticker that is a reply does not count as a
            // sticker here, so it gets the solid colour.
            val bubbleStyle = if (isOutgoing && !isSticker) {
                BubbleStyle.GradientBubble(Brush.linearGradient(listOf(Color(0xFFA042EA), Color(0xFF6152F2))))
            } else if (isSticker) {
                BubbleStyle.PlainBubble
            } else {
                BubbleStyle.SolidBubble(ThemeUtils.getComposeColor(context, R.attr.sc_message_bg_incoming))
            }
            // Column alignment follows the message direction, and the reply and caption bubbles
            // align to the same side.
            Column(horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start) {
                // The reply preview sits in its own bubble above the media and is marked as the
                // first of a group. It reads the current reply state on each recomposition.
                if (item.attributes.informationData.isReply) {
                    MessageBubble(isOutgoing, GroupType.GroupKind.FirstGroup, bubbleStyle, Modifier.align(if (isOutgoing) Alignment.End else Alignment.Start)) {
                        ReplyPreview(replyState.value, item)
                    }
                }
                // The item decides the grouping of the media bubble, and the bubble is held to the
                // aspect ratio the item picks for the given media size.
                MessageBubble(
                    isOutgoing,
                    item.mainBubbleClusterType(),
                    bubbleStyle,
                    Modifier.aspectRatio(item.findNearestAspectRatio(size)),
                ) {
                    MessageFileOrImageContent(
                        item = item,
                        isOutgoing = isOutgoing,
                        mediaFileFetchState = mediaFileFetchState,
                        onMediaClick = onMediaClick,
                        onContentLongClicked = onContentLongClicked,
                        onSendStateRendered = onSendStateRendered,
                        dimensionConverter = dimensionConverter,
                        sendingStatus = messageSendState,
                        blurHashState = blurHashState,
                        uploadTrackerState = uploadTrackerState,
                        shouldShowTimestamp = shouldShowTimestamp,
                        shouldShowSendStatus = shouldShowSendStatus,
                        size = size,
                    )
                }
                // The failure notice appears only for a failed send and sits between the media and
                // any caption.
                if (messageSendState is SendStatus.Failure) {
                    MessageSendStatusFailure(messageSendState)
                }
                // Unlike the media bubble, an outgoing caption is always gradient, even for a
                // sticker. So an outgoing non-reply sticker shows a plain media bubble with a
                // gradient caption.
                val captionBubbleStyle = if (isOutgoing) {
                    BubbleStyle.GradientBubble(Brush.linearGradient(listOf(Color(0xFFA042EA), Color(0xFF6152F2))))
                } else if (isSticker) {
                    BubbleStyle.PlainBubble
                } else {
                    BubbleStyle.SolidBubble(ThemeUtils.getComposeColor(context, R.attr.sc_message_bg_incoming))
                }
                val caption = item.contentCaption
                if (caption != null) {
                    val width = size.width
                    val density = dimensionConverter.resources.displayMetrics.density
                    // A caption forms a standalone bubble. With a null caption, nothing is drawn
                    // below the media.
                    MessageBubble(isOutgoing, GroupType.GroupKind.OnlyGroup, captionBubbleStyle, Modifier.align(if (isOutgoing) Alignment.End else Alignment.Start)) {
                        MessageCaption(item, context, isOutgoing, caption, onContentLongClicked, onMediaClick)
                    }
                }
            }
        }
    }
}
