/*
 * Draws a media item's text inside a box in two forms: a function object called with an explicit
 * composer and change flags, and a composable extension on BoxScope. Both take the text and link
 * colors from the item's color provider, derive the sent flag from the item's own send state, pad
 * the text and fill the width. In both forms a click reaches the media callback only for
 * non-sticker items, and a long press goes straight to the content callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import com.fenlavel.ui.compose.screen.conversation.TextMessageKt
import org.gallarel.android.sdk.api.session.room.send.SendState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlavel.ui.compose.screen.conversation.TextMessage
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

internal class TextMessageBubble(
    private val item: MessageImageVideoItem,
    private val context: Context,
    private val isOutgoing: Boolean,
    private val text: String,
    private val onContentLongClicked: () -> Unit,
    private val dirty1: Int,
    private val onMediaClick: () -> Unit
) : (BoxScope, Composer, Int) -> Unit {

    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping reuses what was drawn last time, and nothing below is evaluated.
            composer.skipToGroupEnd()
        } else {
            // The text color is always requested for SYNCED, so the actual send state does not
            // affect it; only the sent flag below reads the item's real state.
            val messageTextColor = item.attributes.messageColorProvider
                .getMessageTextColor(context, SendState.SYNCED, isOutgoing)
            val linkTextColor = item.attributes.messageColorProvider.getLinkTextColor(isOutgoing)
            val sent = item.attributes.informationData.sendState.isSent()
            // Padding comes first, so fillMaxWidth fills the width that remains inside the 8 dp
            // side insets.
            val modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp).fillMaxWidth()
            // A new click wrapper is built on each run and reads the sticker flag only when
            // clicked. The flags word shifts dirty1 up six bits, keeps the 0x70000 bits and ORs in
            // 100663296; for example dirty1 = 0x1000 gives 0x40000 or 0x6000000 = 0x6040000.
            TextMessageKt.TextMessage(
                text,
                messageTextColor,
                linkTextColor,
                sent,
                TextBubbleMediaClick(item, onMediaClick),
                onContentLongClicked,
                modifier,
                false,
                true,
                composer,
                dirty1 shl 6 and 458752 or 100663296,
                128)
        }
    }
}

/**
 * Composable form: the caller passes no composer or flags, and the sticker check is written as an
 * inline lambda.
 */
@Composable
internal fun BoxScope.TextMessageBubble(
        item: MessageImageVideoItem,
        context: Context,
        isOutgoing: Boolean,
        text: String,
        onContentLongClicked: () -> Unit,
        onMediaClick: () -> Unit,
) {
    val messageTextColor = item.attributes.messageColorProvider.getMessageTextColor(
            context = context,
            sendState = SendState.SYNCED,
            isFromMe = isOutgoing,
    )
    val linkTextColor = item.attributes.messageColorProvider.getLinkTextColor(isFromMe = isOutgoing)
    // Only isCaption is set among the optional flags, so every other TextMessage parameter keeps
    // its default.
    TextMessage(
            text = text,
            messageTextColor = messageTextColor,
            linkTextColor = linkTextColor,
            sent = item.attributes.informationData.sendState.isSent(),
            // Stickers don't open the media viewer
            onClick = { if (!item.sticker) onMediaClick() },
            onLongClick = onContentLongClicked,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp).fillMaxWidth(),
            isCaption = true,
    )
}
