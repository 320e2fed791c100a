/*
 * Draws the send-status widget inside a Box with 4dp start padding and 1dp vertical padding,
 * aligned top-start. Its AnimatedVisibilityScope receiver means it can only be called from an
 * AnimatedVisibility content block, so showing and hiding are left to that caller.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi

/**
 * onSendStateRendered is noinline so it can be handed on as a value to SendMessageStatusUi.
 */
@Composable
internal inline fun AnimatedVisibilityScope.SendStatusIndicator(
    messageSendState: SendStatus,
    noinline onSendStateRendered: (SendStatus) -> Unit,
) {
    Box(modifier = Modifier.padding(start = 4.dp, top = 1.dp, bottom = 1.dp), contentAlignment = Alignment.TopStart) {
        SendMessageStatusUi(messageSendState, onSendStateRendered)
    }
}
