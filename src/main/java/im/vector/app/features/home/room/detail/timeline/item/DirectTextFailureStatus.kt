/*
 * Renders the failed-send indicator for a direct text message by passing its send status to
 * MessageSendStatusFailure, inside an animated visibility scope.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.chat.bubble.SendStatus
import com.fenlavel.ui.compose.components.MessageSendStatusFailure

@Composable
private fun AnimatedVisibilityScope.DirectTextFailureStatus(messageSendState: SendStatus) {
  MessageSendStatusFailure(messageSendState = messageSendState)
}
