package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import com.bumptech.glide.Glide
import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.BeeperGroupMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import com.fenlavel.features.room.conversation.timeline.Timestamp
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.themes.ThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import media.MediaSize
import upload.UploadTracker
import java.io.File
import kotlin.math.abs

// The image/video row's compose form ([MessageImageVideoItemBind1]), written from its callers: the direct and group
// layouts, the media content in its two forms, the caption, the quote and the reactions under the bubble.

/** How far an image row's media file has come: [Loaded] holds the local file (decrypted when it was encrypted). */
sealed interface MediaFetchState {
    object Loading : MediaFetchState
    data class Loaded(val file: File) : MediaFetchState
    object Failed : MediaFetchState
}

/** A media's blur hash (its placeholder's encoded colours); null when the message gives none, as here. */
typealias BlurHashState = String?

/**
 * The row's upload state (uploading until the server holds the message) into [uploadChannel], then its media file
 * fetched through the item's [ImageContentRenderer] (at its [MessageImageVideoItem.mode]) into [mediaState], in [scope].
 */
fun MessageImageVideoItemBindEffect(scope: CoroutineScope, item: MessageImageVideoItem, mediaState: MutableState<MediaFetchState>, context: Context,
        uploadChannel: MutableStateFlow<UploadTracker.UploadState>, blurHashState: MutableState<BlurHashState?>) {
    uploadChannel.value = if (item.attributes.informationData.sendState.isSent()) UploadTracker.UploadState.Idle else UploadTracker.UploadState.Uploading
    scope.launch {
        val file = item.imageContentRenderer?.requestGlideImageWithRetry(item.mediaData, item.mode ?: ImageContentRenderer.Mode.THUMBNAIL, context)
        mediaState.value = file?.let { MediaFetchState.Loaded(it) } ?: MediaFetchState.Failed
    }
}

/**
 * An image or a video in a direct chat ([MessageImageVideoItemBind1]'s direct branch): [DirectImageVideoMessageLayoutLambda]
 * in the direct chat's layout. A tap on the media goes to [onRetrySendClick] (which the caller makes the media's tap),
 * a long press to [itemLongClickListener] / [onImagePreviewLongClick]; [onImagePreviewClick] is the caller's (it gives none).
 */
@Composable
fun MessageImageVideoItem.DirectImageVideoMessageLayout(
        messageLayoutType: ClusterStyle.ClusterLayout, messageClusterType: GroupType, imageVideoDisplaySize: MediaSize, sendMessageState: SendStatus,
        uploadTrackerState: StateFlow<UploadTracker.UploadState>, mediaFileFetchState: MutableState<MediaFetchState>, blurHashState: MutableState<BlurHashState?>,
        shouldShowSendStatus: Boolean, shouldShowTimestamp: Boolean, isOutgoing: Boolean, converter: DimensionConverter, replyState: State<PreviewReplyUiState>,
        onRetrySendClick: () -> Unit, itemLongClickListener: () -> Unit, onImagePreviewClick: () -> Unit, onImagePreviewLongClick: () -> Unit,
        onSendStatusRendered: (SendStatus) -> Unit,
) = BeeperDMLayout(messageLayoutType, {}, itemLongClickListener) {
    DirectImageVideoMessageLayoutLambda(LocalConfiguration.current, messageClusterType, 0, messageLayoutType, isOutgoing, this@DirectImageVideoMessageLayout,
            LocalContext.current, imageVideoDisplaySize, sendMessageState, replyState, 0, shouldShowTimestamp, shouldShowSendStatus, uploadTrackerState,
            mediaFileFetchState, blurHashState, converter, onImagePreviewLongClick, onSendStatusRendered, onRetrySendClick)(this)
}

/**
 * An image or a video in a group ([MessageImageVideoItemBind1]'s group branch): [MessageImageVideoItem_GroupImageVideoMessageLayout_3]
 * in the group's layout; a tap on the media goes to [onRetrySendClick] (the caller makes it the media's tap).
 */
@Composable
fun MessageImageVideoItem.GroupImageVideoMessageLayout(
        messageLayoutType: ClusterStyle.ClusterType, messageClusterType: GroupType, imageVideoDisplaySize: MediaSize, sendMessageState: SendStatus,
        uploadTrackerState: StateFlow<UploadTracker.UploadState>, mediaFileFetchState: MutableState<MediaFetchState>, blurHashState: MutableState<BlurHashState?>,
        shouldShowSendStatus: Boolean, shouldShowTimestamp: Boolean, isOutgoing: Boolean, converter: DimensionConverter, replyState: State<PreviewReplyUiState>,
        onRetrySendClick: () -> Unit, itemLongClickListener: () -> Unit, onImagePreviewLongClick: () -> Unit, onSendStatusRendered: (SendStatus) -> Unit,
) = BeeperGroupMessageLayout(messageLayoutType, {}, itemLongClickListener) {
    MessageImageVideoItem_GroupImageVideoMessageLayout_3(LocalConfiguration.current, this@GroupImageVideoMessageLayout, messageLayoutType, messageClusterType,
            isOutgoing, LocalContext.current, imageVideoDisplaySize, sendMessageState, itemLongClickListener, replyState, shouldShowTimestamp, shouldShowSendStatus,
            uploadTrackerState, mediaFileFetchState, blurHashState, converter, onImagePreviewLongClick, onSendStatusRendered, onRetrySendClick)(this)
}

/** The direct chat's bubble column ([DirectImageVideoBubbleLayout]) as [DirectImageVideoMessageLayoutLambda]'s content. */
internal fun DirectImageVideoMessageLayoutContent(
        messageLayoutType: ClusterStyle.ClusterLayout, dirty: Int, isOutgoing: Boolean, item: MessageImageVideoItem, context: Context, size: MediaSize,
        messageSendState: SendStatus, replyState: State<PreviewReplyUiState>, dirty1: Int, shouldShowTimestamp: Boolean, shouldShowSendStatus: Boolean,
        uploadTrackerState: StateFlow<UploadTracker.UploadState>, mediaFileFetchState: MutableState<MediaFetchState>, blurHashState: MutableState<BlurHashState>,
        dimensionConverter: DimensionConverter, onContentLongClicked: () -> Unit, onSendStateRendered: (SendStatus) -> Unit, onMediaClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    DirectImageVideoBubbleLayout(messageLayoutType, isOutgoing, item, context, size, messageSendState, replyState, shouldShowTimestamp, shouldShowSendStatus,
            uploadTrackerState, mediaFileFetchState, blurHashState, dimensionConverter, onContentLongClicked, onSendStateRendered, onMediaClick).BeeperDMBubbleLayout()
}

/** What the direct chat lays out under the bubble: the item's [MessageFooter]. */
internal fun DirectImageVideoMessageLayoutSecondary(item: MessageImageVideoItem): @Composable BoxScope.() -> Unit = { item.MessageFooter() }

/** Under the bubble: the message's reactions ([DirectImageVideoReactionsLayout]). */
@Composable
fun MessageImageVideoItem.MessageFooter() = DirectImageVideoReactionsLayout(this).BeeperDMBubbleLayout()

/** The media bubble's place among the pieces drawn with it: flat where the quote (above) or the caption (under) meets it. */
fun MessageImageVideoItem.mainBubbleClusterType(): GroupType = when {
    attributes.informationData.isReply && contentCaption != null -> GroupType.GroupKind.MiddleGroup
    attributes.informationData.isReply -> GroupType.GroupKind.LastGroup
    contentCaption != null -> GroupType.GroupKind.FirstGroup
    else -> GroupType.NoneGroup
}

/** The usual media shape nearest to [size]'s (square, 4:3, 3:4, 16:9, 9:16), as width over height. */
fun MessageImageVideoItem.findNearestAspectRatio(size: MediaSize): Float {
    val ratio = size.width.toFloat() / size.height.coerceAtLeast(1)
    return ASPECT_RATIOS.minBy { abs(it - ratio) }
}

private val ASPECT_RATIOS = listOf(1f, 4f / 3, 3f / 4, 16f / 9, 9f / 16)

/**
 * An image or a video in a group: the quote of what it replies to ([GroupImageVideoMessageLayoutReplyLambda]) over the
 * media's bubble ([ImageVideoMessageBubble]), in the sender's colours; a long press goes to [onLongClick].
 */
@Composable
fun MessageImageVideoItem.ImageVideoMessageContent(
        messageLayoutType: ClusterStyle.ClusterType, messageClusterType: GroupType, isOutgoing: Boolean, context: Context, size: MediaSize,
        messageSendState: SendStatus?, onLongClick: () -> Unit, replyState: State<PreviewReplyUiState?>, shouldShowTimestamp: Boolean,
        shouldShowSendStatus: Boolean, uploadTrackerState: StateFlow<UploadTracker.UploadState>?, mediaFileFetchState: MutableState<MediaFetchState>,
        blurHashState: MutableState<BlurHashState>, dimensionConverter: DimensionConverter, onContentLongClicked: () -> Unit,
        onSendStateRendered: (SendStatus) -> Unit, onMediaClick: () -> Unit,
) {
    val bubbleStyle = if (isOutgoing) BubbleStyle.GradientBubble(Brush.linearGradient(listOf(Color(0xFFA042EA), Color(0xFF6152F2))))
            else BubbleStyle.SolidBubble(ThemeUtils.getComposeColor(context, R.attr.sc_message_bg_incoming))
    if (attributes.informationData.isReply) {
        val reply = rememberUpdatedState(replyState.value ?: PreviewReplyUiState.NoReply)
        MessageBubble(isOutgoing, GroupType.GroupKind.FirstGroup, bubbleStyle) { GroupImageVideoMessageLayoutReplyLambda(reply, this@ImageVideoMessageContent, 0)(this) }
    }
    MessageBubble(isOutgoing, mainBubbleClusterType(), bubbleStyle, Modifier.aspectRatio(findNearestAspectRatio(size))) {
        ImageVideoMessageBubble(this@ImageVideoMessageContent, isOutgoing, shouldShowTimestamp, shouldShowSendStatus, messageSendState ?: SendStatus.Read,
                uploadTrackerState ?: emptyFlow(), mediaFileFetchState, blurHashState, size, dimensionConverter, onContentLongClicked, onSendStateRendered, onMediaClick)
    }
}

/**
 * The media itself: the fetched file in the thumbnail view, a play sign over a video, a spinner while it uploads, its
 * time and send state in a corner. A tap goes to [onMediaClick], a long press to [onContentLongClicked].
 */
@Composable
fun MessageImageVideoItem.ImageVideoMessageContent(
        isOutgoing: Boolean, shouldShowTimestamp: Boolean, shouldShowSendStatus: Boolean, messageSendState: SendStatus,
        uploadTracker: State<UploadTracker.UploadState>, mediaFileFetchState: State<MediaFetchState>, blurHashState: State<BlurHashState>,
        mediaSize: MediaSize, dimensionConverter: DimensionConverter, onMediaClick: () -> Unit, onContentLongClicked: () -> Unit,
        onSendStateRendered: (SendStatus) -> Unit,
) = Box(contentAlignment = Alignment.BottomEnd) {
    AndroidView({ LayoutInflater.from(it).inflate(R.layout.view_timeline_media_thumbnail, null) }, Modifier.fillMaxSize()) { view ->
        val image = view.requireViewById<ImageView>(R.id.messageThumbnailView)
        image.setOnClickListener { onMediaClick() }
        image.setOnLongClickListener { onContentLongClicked(); true }
        view.requireViewById<View>(R.id.messageMediaPlayView).isVisible = playable
        (mediaFileFetchState.value as? MediaFetchState.Loaded)?.let { Glide.with(image).load(it.file).override(mediaSize.width, mediaSize.height).into(image) }
    }
    if (uploadTracker.value is UploadTracker.UploadState.Uploading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    if (shouldShowTimestamp) {
        Row(Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Timestamp(attributes.informationData.time.toString(), isOutgoing)
            if (shouldShowSendStatus) SendMessageStatusUi(messageSendState, onSendStateRendered)
        }
    }
}

/** The direct chat's media in its bubble: [ImageVideoMessageContent] following the upload's state. */
@Composable
internal fun MessageFileOrImageContent(
        item: MessageImageVideoItem, isOutgoing: Boolean, mediaFileFetchState: MutableState<MediaFetchState>, onMediaClick: () -> Unit,
        onContentLongClicked: () -> Unit, onSendStateRendered: (SendStatus) -> Unit, dimensionConverter: DimensionConverter, sendingStatus: SendStatus,
        blurHashState: MutableState<BlurHashState>, uploadTrackerState: StateFlow<UploadTracker.UploadState>, shouldShowTimestamp: Boolean,
        shouldShowSendStatus: Boolean, size: MediaSize,
) = item.ImageVideoMessageContent(isOutgoing, shouldShowTimestamp, shouldShowSendStatus, sendingStatus, uploadTrackerState.collectAsState(), mediaFileFetchState,
        blurHashState, size, dimensionConverter, MediaClick(item, onMediaClick), onContentLongClicked, onSendStateRendered)

/** The media's caption in its own bubble; a tap goes to [onMediaClick], a long press to [onContentLongClicked]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MessageCaption(item: MessageImageVideoItem, context: Context, isOutgoing: Boolean, caption: String, onContentLongClicked: () -> Unit,
        onMediaClick: () -> Unit) = Text(caption, Modifier.combinedClickable(onClick = onMediaClick, onLongClick = onContentLongClicked).padding(8.dp),
        color = if (isOutgoing) Color.White else ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color))

/** The direct chat's quote of what the message replies to ([ReplyPreviewContent]) in its bubble. */
@Composable
internal fun BoxScope.ReplyPreview(replyState: PreviewReplyUiState, item: MessageImageVideoItem) =
    ReplyPreviewContent(rememberUpdatedState(replyState), item, 0)(this, currentComposer, 0)
