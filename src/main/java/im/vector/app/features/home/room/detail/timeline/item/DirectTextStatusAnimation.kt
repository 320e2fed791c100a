/*
 * Shows the send-status indicator with small padding, for use inside AnimatedVisibility as the
 * bubble's status row does.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi

@Composable
internal fun AnimatedVisibilityScope.DirectTextStatusAnimation(messageSendState: SendStatus, onSendStateRendered: (SendStatus) -> Unit) {
  Box(Modifier.padding(start = 4.dp, top = 1.dp, bottom = 1.dp)) {
    // Unlike DirectTextSendStatusBox, this forwards the caller's onSendStateRendered, so rendered
    // statuses are reported back to it.
    SendMessageStatusUi(state = messageSendState, onSendStateRendered)
  }
}
