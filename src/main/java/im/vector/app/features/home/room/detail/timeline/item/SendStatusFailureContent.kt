/*
 * Composable content for an animated visibility scope that renders MessageSendStatusFailure for
 * the held send state, with its changed flags taken from dirty.
 */
package im.vector.app.features.home.room.detail.timeline.item

import com.fenlavel.ui.compose.components.MessageSendStatusFailure
import androidx.compose.animation.AnimatedVisibilityScope
import app.chat.bubble.SendStatus as MessageSendState
import androidx.compose.runtime.Composer

internal class SendStatusFailureContent(private val messageSendState: MessageSendState, private val dirty: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // (dirty shr 21) and 0xe moves bits 22 to 24 of dirty into bits 1 to 3; e.g. dirty 1 shl
        // 22 gives 2.
        MessageSendStatusFailure(messageSendState, composer, (dirty shr 21) and 0xe)
    }
}
