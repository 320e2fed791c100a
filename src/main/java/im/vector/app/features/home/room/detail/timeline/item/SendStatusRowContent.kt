/*
 * Shows the send status with a 4dp start inset, as AnimatedVisibility content. The caller's
 * onSendStateRendered handler is passed through unchanged.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi

import app.chat.bubble.SendStatus

@Composable
internal fun AnimatedVisibilityScope.SendStatusRowContent(
    messageSendState: SendStatus,
    onSendStateRendered: (SendStatus) -> Unit,
) {
    Box(modifier = Modifier.padding(start = 4.dp)) {
        // No third argument is given, so SendMessageStatusUi's default applies, unlike the fixed
        // 16.dp in SendStatusIndicatorRow.
        SendMessageStatusUi(messageSendState, onSendStateRendered)
    }
}
