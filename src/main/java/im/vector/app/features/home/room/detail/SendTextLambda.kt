/*
 * Sends the composer's text through the fragment, then sets the shared message-sent state to SENT.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.ui.compose.screen.conversation.MessageSentEventState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SendTextLambda(
        private val fragment: NativeSMSRoomTimelineFragment,
        private val messageSentEventState: MutableState<MessageSentEventState>,
) : Lambda<Unit>(0),
        () -> Unit {

    override fun invoke() {
        with(fragment) {
            sendTextMessage()
            // Set only after sendTextMessage returns, so observers see SENT after the send call
            // has run.
            messageSentEventState.value = MessageSentEventState.SENT
        }
    }
}
