/*
 * Fills a bubble's Box with a group-chat text message: a reply preview above the message text,
 * with the timestamp and an animated send-status indicator overlaid at the bottom-right. It is a
 * BoxScope extension because the status row calls align, so it can only be called inside a Box.
 * The colors, time and status all come from item's attributes and the parameters. The status Box
 * is drawn through SendStatusIndicator rather than built inline.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import com.fenlavel.features.room.conversation.timeline.Timestamp
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import org.gallarel.android.sdk.api.session.room.send.SendState

@Composable
internal inline fun BoxScope.GroupMessageBubbleContent(
    replyState: State<PreviewReplyUiState>,
    item: MessageTextItem,
    messageText: SpannableStringBuilder,
    context: Context,
    state: SendState,
    isOutgoing: Boolean,
    shouldShowTimestamp: Boolean,
    shouldShowSendStatus: Boolean,
    messageSendState: SendStatus,
    noinline onSendStateRendered: (SendStatus) -> Unit,
) {
    // Max intrinsic width keeps the reply preview and the text at the width of the wider of the
    // two.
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
        // Both colors depend on isOutgoing. The message color also depends on the state argument
        // and context.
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
    Row(
        modifier = Modifier.padding(end = 8.dp, bottom = 8.dp).align(Alignment.BottomEnd),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Even with shouldShowTimestamp on, nothing is drawn when informationData.time is null.
        if (shouldShowTimestamp) {
            Box {
                val time = item.attributes.informationData.time?.toString()
                if (time != null) {
                    Timestamp(
                        time = time,
                        isOutgoing = isOutgoing,
                    )
                }
            }
        }
        // Hidden when status display is off, or for the Read and Failure states.
        // SendStatusIndicator has to be called here because it needs the AnimatedVisibilityScope
        // receiver.
        AnimatedVisibility(visible = shouldShowSendStatus && messageSendState !is SendStatus.Read && messageSendState !is SendStatus.Failure) {
            SendStatusIndicator(messageSendState, onSendStateRendered)
        }
    }
}
