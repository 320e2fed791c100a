package com.fenlavel.ui.compose.screen.conversation

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.PictureInfo
import app.chat.bubble.SendStatus
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.fenlavel.chat.R
import com.fenlavel.features.room.conversation.timeline.BeeperDMBubbleLayout
import com.fenlavel.features.room.conversation.timeline.BeeperDMLayout
import com.fenlavel.features.room.conversation.timeline.BeeperGroupBubbleLayout
import com.fenlavel.features.room.conversation.timeline.BeeperGroupMessageLayout
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus
import im.vector.app.core.date.DateFormatter

/**
 * An MMS picture's row: the picture in a plain bubble with its time and send state, in the direct or the group layout
 * as [TextMessageItem] draws a text (the direct one through the first commit's lowered [MediaMessageItemBubbleContent]).
 */
@Composable
fun MediaMessageItem(
    messageLayoutType: ClusterStyle,
    messageClusterType: GroupType,
    isOutgoing: Boolean,
    attachment: Message.Attachment,
    messageId: String,
    timestamp: Long?,
    memberName: String?,
    pictureUri: Uri?,
    messageStatus: MessageStatus,
    dateFormatter: DateFormatter,
    imageLoader: ImageLoader,
    onClick: (Message.Attachment) -> Unit,
    onLongClick: () -> Unit,
) {
    val sendMessageState: SendStatus = if (!isOutgoing) SendStatus.Read else when (messageStatus) {
        is MessageStatus.Sent -> SendStatus.Delivered
        is MessageStatus.Waiting -> SendStatus.Sending
        is MessageStatus.Failed -> SendStatus.Failure(null, null, null, true, false, false)
    }
    val bubble = MediaMessageItemBubbleLayout(messageLayoutType, messageClusterType, memberName, 0, onLongClick, isOutgoing, sendMessageState,
        attachment, messageId, imageLoader, 0, onClick, timestamp, dateFormatter)
    when (messageLayoutType) {
        is ClusterStyle.ClusterLayout -> BeeperDMLayout(messageLayoutType, { onClick(attachment) }, onLongClick) {
            BeeperDMBubbleLayout(messageClusterType) {
                MediaMessageItemBubbleContent(messageLayoutType, 0, isOutgoing, sendMessageState, messageClusterType, attachment, messageId,
                    imageLoader, onLongClick, 0, onClick, timestamp, dateFormatter)(this, currentComposer, 0)
            }
        }
        is ClusterStyle.ClusterType -> BeeperGroupMessageLayout(messageLayoutType, { onClick(attachment) }, onLongClick) {
            BeeperGroupBubbleLayout(PictureInfo.UriPictureInfo(memberName?.firstOrNull()?.toString() ?: "#", pictureUri), messageLayoutType, messageClusterType) { bubble(this) }
        }
        else -> Unit
    }
}

/** A media message's picture, fitted to its bubble, with its time and send state over its corner. */
@Composable
fun MediaMessageItemContent(
    attachment: Message.Attachment,
    messageId: String,
    imageLoader: ImageLoader,
    onLongClick: () -> Unit,
    dirty: Int,
    dirty1: Int,
    onClick: (Message.Attachment) -> Unit,
    timestamp: Long?,
    dateFormatter: DateFormatter,
    isOutgoing: Boolean,
    sendMessageState: SendStatus,
) = BoxWithConstraints {
    MediaMessageItemSizedContent(attachment, messageId, imageLoader, onLongClick, onClick, timestamp, dateFormatter, isOutgoing, sendMessageState).Compose(this)
}

/** The failed send's mark beside a media message's bubble. */
@Composable
fun MediaMessageItemFailureContent(sendFailure: SendStatus) = MediaMessageItemStatusBubble(sendFailure).Compose()

/**
 * The picture at [path] (an MMS part's content address or a file) in a [width] by [height] dp box, loaded by
 * [imageLoader]; a plain box stands in until it has loaded. A tap opens it, a long press opens the message's menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaMessageItemImage(
    messageId: String,
    path: String?,
    mimeType: String?,
    imageLoader: ImageLoader,
    width: Int,
    height: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(path).memoryCacheKey(messageId).build(),
        contentDescription = stringResource(R.string.sms_preview_attachment),
        imageLoader = imageLoader,
        modifier = Modifier.size(width.dp, height.dp).combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentScale = ContentScale.Crop,
    ) {
        if (painter.state is AsyncImagePainter.State.Success) SubcomposeAsyncImageContent()
        else Box(Modifier.size(width.dp, height.dp).background(Color(0xFF68686D)))
    }
}
