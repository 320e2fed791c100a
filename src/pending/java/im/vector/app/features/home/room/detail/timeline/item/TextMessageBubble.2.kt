package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.ui.compose.screen.conversation.TextMessage
import org.gallarel.android.sdk.api.session.room.send.SendState
import x0.d_2

@Composable
internal fun d_2.TextMessageBubble(
        item: MessageImageVideoItem,
        context: Context,
        isOutgoing: Boolean,
        text: String,
        onContentLongClicked: () -> Unit,
        onMediaClick: () -> Unit,
) {
    // The text colour is always looked up as SYNCED, so the caption colour stays the same while
    // sending or after a failure. Only the sent flag below uses the real send state.
    val messageTextColor = item.attributes.messageColorProvider.getMessageTextColor(
            context = context,
            sendState = SendState.SYNCED,
            isFromMe = isOutgoing,
    )
    val linkTextColor = item.attributes.messageColorProvider.getLinkTextColor(isFromMe = isOutgoing)
    // This is drawn as a caption, and tapping it opens the media just as tapping the image does.
    TextMessage(
            text = text,
            messageTextColor = messageTextColor,
            linkTextColor = linkTextColor,
            sent = item.attributes.informationData.sendState.isSent(),
            // Stickers don't open the media viewer
            onClick = { if (!item.sticker) onMediaClick() },
            onLongClick = onContentLongClicked,
            modifier = c_2.d(Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp)),
            isCaption = true,
    )
}
