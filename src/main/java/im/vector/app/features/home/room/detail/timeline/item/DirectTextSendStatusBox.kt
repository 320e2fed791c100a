/*
 * Shows the send status as a 16dp indicator, padded 7dp from the start, inside an animated
 * visibility scope.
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
private fun AnimatedVisibilityScope.DirectTextSendStatusBox(messageSendState: SendStatus) {
  Box(Modifier.padding(start = 7.dp)) {
    // SendStatusIgnore is passed as the render callback, so states reported from here are
    // discarded.
    SendMessageStatusUi(state = messageSendState, SendStatusIgnore, 16.dp)
  }
}
