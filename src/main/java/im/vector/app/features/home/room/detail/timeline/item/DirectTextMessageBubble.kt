/*
 * Lays out a direct text message bubble inside a box. A column holds the reply preview above the
 * message text, and a row pinned to the bottom-end corner holds the timestamp and an animated
 * send-status indicator. Text and link colors come from the item's messageColorProvider, chosen by
 * the passed send state and direction. The status indicator is visible only while status display
 * is on and the status is neither Read nor Failure.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.ReplyViewUI
import com.fenlavel.features.room.conversation.timeline.Timestamp
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import org.gallarel.android.sdk.api.session.room.send.SendState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

@Composable
private fun BoxScope.DirectTextMessageBubble(
  replyState: State<PreviewReplyUiState>,
  item: MessageTextItem,
  messageText: SpannableStringBuilder,
  context: Context,
  state: SendState,
  isOutgoing: Boolean,
  shouldShowTimestamp: Boolean,
  shouldShowSendStatus: Boolean,
  messageSendState: SendStatus,
  onSendStateRendered: (SendStatus) -> Unit
) {
  // IntrinsicSize.Max sizes the column to its widest child, so the reply preview and the text
  // share one width.
  Column(Modifier.width(IntrinsicSize.Max)) {
    ReplyViewUI(
      replyState,
      item.replyPreviewRetriever,
      item.attributes.informationData.sentByMe,
      item.attributes.messageColorProvider,
      item.inReplyToClickCallback,
      item.movementMethod,
      item.coroutineScope
    )

    val messageTextColor =
      item.attributes.messageColorProvider.getMessageTextColor(context, state, isOutgoing)
    val linkTextColor =
      item.attributes.messageColorProvider.getLinkTextColor(isOutgoing)

    // Whether the message counts as sent is read from the item's own send state, not from the
    // state parameter used for colors, and TextMessage receives it as a flag.
    val sent = item.attributes.informationData.sendState.isSent()
    item.TextMessage(
      messageText,
      messageTextColor,
      linkTextColor,
      sent,
      Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp)
    )
  }

  // Aligning to the box's bottom-end corner places this row over the bubble's lower right, inset
  // 8dp from the right and bottom edges.
  Row(
    Modifier.padding(end = 8.dp, bottom = 8.dp).align(Alignment.BottomEnd),
    verticalAlignment = Alignment.Bottom
  ) {
    if (shouldShowTimestamp) {
      // If time is null, no timestamp is shown.
      item.attributes.informationData.time?.toString()?.let { Timestamp(it, isOutgoing) }
    }
    // For example, with status display on, a Sending status shows the indicator, while Read or
    // Failure hides it and the change is animated.
    AnimatedVisibility(visible = shouldShowSendStatus && messageSendState !is SendStatus.Read && messageSendState !is SendStatus.Failure) {
      DirectTextStatusAnimation(messageSendState, onSendStateRendered)
    }
  }
}
