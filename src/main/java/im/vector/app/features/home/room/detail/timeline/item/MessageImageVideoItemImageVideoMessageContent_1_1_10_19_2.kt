/*
 * Draws the send-status indicator inside an animated visibility block. When messageSendState is
 * non-null, it renders SendMessageStatusUi and passes it the render callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi
import androidx.compose.animation.AnimatedVisibilityScope

internal class MessageImageVideoItemImageVideoMessageContent_1_1_10_19_2(
    private val messageSendState: SendStatus?,
    private val onSendStateRendered: (SendStatus) -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Box(modifier = Modifier.padding(start = 4.dp, top = 2.dp, bottom = 2.dp)) {
            // A null send state still leaves the padded Box in place, but the Box is empty and the
            // callback is never invoked.
            messageSendState?.let { SendMessageStatusUi(it, onSendStateRendered) }
        }
    }
}
