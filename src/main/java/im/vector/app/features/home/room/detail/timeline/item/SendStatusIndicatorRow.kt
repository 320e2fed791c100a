/*
 * Shows a message's send status with a 7dp start inset. It can only be called as
 * AnimatedVisibility content.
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
internal fun AnimatedVisibilityScope.SendStatusIndicatorRow(
    messageSendState: SendStatus,
) {
    Box(modifier = Modifier.padding(start = 7.dp)) {
        // The no-op handler means nothing happens for status events here, and 16.dp is passed
        // where SendStatusRowContent leaves the default.
        SendMessageStatusUi(messageSendState, NoOpSendStatusClick, 16.dp)
    }
}
