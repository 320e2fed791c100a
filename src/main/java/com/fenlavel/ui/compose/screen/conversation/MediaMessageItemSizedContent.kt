/*
 * Renders a media attachment in a conversation at a size taken from its thumbnail dimensions,
 * bounded by the width the enclosing BoxWithConstraints allows and a 512 height cap. Compose first
 * works out that size and hands it, with the click callbacks, to MediaMessageItemImage. It then
 * overlays a bottom-end Row holding the formatted timestamp and, while the send is neither read
 * nor failed, a MediaMessageItemStatusBubble.
 */
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import coil.ImageLoader
import com.fenlavel.features.room.conversation.timeline.Timestamp
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import app.chat.bubble.SendStatus
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * All inputs arrive through the constructor as read-only properties, so every recomposition
 * recomputes the size from the same values.
 */
internal class MediaMessageItemSizedContent(
    private val attachment: Message.Attachment,
    private val messageId: String,
    private val imageLoader: ImageLoader,
    private val onLongClick: () -> Unit,
    private val onClick: (Message.Attachment) -> Unit,
    private val timestamp: Long?,
    private val dateFormatter: DateFormatter,
    private val isOutgoing: Boolean,
    private val sendMessageState: SendStatus,
) {

    @Composable
    fun Compose(scope: BoxWithConstraintsScope) {
        val width: Int
        val height: Int
        // The Dp value as a Float, so the checks below compare Int thumbnail sizes against Float
        // bounds.
        val maxWidth = scope.maxWidth.value
        val maxHeight = 512f
        val thumbnailHeight = attachment.media_thumbnail_height
        val thumbnailWidth = attachment.media_thumbnail_width

        // Scales the thumbnail down so that it fits the available width and maxHeight.
        val sizes = kotlin.run {
            // If either dimension is missing, fitting is skipped and a 256 by 256 box is used.
            if (thumbnailHeight != null && thumbnailWidth != null) {
                val ww: Int
                val hh: Int
                // The first pass scales by whichever bound is exceeded, checking height before
                // width.
                if (thumbnailWidth <= maxWidth && thumbnailHeight <= maxHeight) {
                    ww = thumbnailWidth
                    hh = thumbnailHeight
                } else if (thumbnailHeight > maxHeight) {
                    ww = (maxHeight.toDouble() / thumbnailHeight * thumbnailWidth).toInt()
                    hh = maxHeight.toInt()
                } else {
                    ww = maxWidth.toInt()
                    hh = (maxWidth.toDouble() / thumbnailWidth * thumbnailHeight).toInt()
                }

                // The second pass catches a size the first pass left over the other bound:
                // 1200x600 with maxWidth 300 first scales by height to 1024x512, which is still
                // too wide, so the else branch gives 300x150.
                if (ww <= maxWidth && hh <= maxHeight) {
                    ww to hh
                } else if (hh > maxHeight) {
                    (maxHeight.toDouble() / hh * ww).toInt() to maxHeight.toInt()
                } else {
                    maxWidth.toInt() to (maxWidth.toDouble() / thumbnailWidth * thumbnailHeight).toInt()
                }
            } else {
                256 to 256
            }
        }

        // A zero or negative result falls back to 256; for example, 10000x10 at maxWidth 300 gives
        // a height of 0.3, which truncates to 0.
        width = if (sizes.first > 0) sizes.first else 256
        height = if (sizes.second > 0) sizes.second else 256

        MediaMessageItemImage(
            messageId,
            attachment.path_on_disk,
            attachment.mime_type,
            imageLoader,
            width,
            height,
            { onClick(attachment) },
            onLongClick
        )

        Row(
            modifier = with(scope) {
                Modifier
                    .padding(end = 5.dp, bottom = 2.dp)
                    .align(Alignment.BottomEnd)
            }
                .background(Color(0xFF212128).copy(alpha = 0.9f), RoundedCornerShape(4.dp))
                .padding(horizontal = 5.dp)
        ) {
            // A null timestamp leaves the time out, but the status is still shown.
            timestamp?.let { timestamp ->
                Timestamp(
                    kotlin.run {
                        dateFormatter.format(timestamp, DateFormatKind.MESSAGE_SIMPLE)
                    },
                    isOutgoing,
                )
            }

            // Switching to Read or Failure animates the status bubble out.
            AnimatedVisibility(
                visible = sendMessageState !is SendStatus.Read && sendMessageState !is SendStatus.Failure
            ) {
                MediaMessageItemStatusBubble(sendMessageState).Compose()
            }
        }
    }
}
