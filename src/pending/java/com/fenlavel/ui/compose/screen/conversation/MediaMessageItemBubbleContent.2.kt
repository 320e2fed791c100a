package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.foundation.layout.BoxWithConstraints
import app.chat.bubble.SendStatus
import coil.ImageLoader
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.date.DateFormatter
import androidx.compose.runtime.Composable

/**
 * Wraps the sized content in a constraints box so the image can fit the incoming width.
 */
internal class MediaMessageItemBubbleContent(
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
    fun Compose() {
        // BoxWithConstraints supplies the maxWidth that the sized content scales against, and this
        // scope is passed on for alignment.
        BoxWithConstraints {
            MediaMessageItemSizedContent(
                attachment = attachment,
                messageId = messageId,
                imageLoader = imageLoader,
                onLongClick = onLongClick,
                onClick = onClick,
                timestamp = timestamp,
                dateFormatter = dateFormatter,
                isOutgoing = isOutgoing,
                sendMessageState = sendMessageState,
            ).Compose(this)
        }
    }


}
