/*
 * Sends the read receipt for each message it is invoked with. The work is launched on the
 * fragment's lifecycle scope because both paths are suspend functions, so the coroutine is tied to
 * the fragment's lifecycle.
 */
package im.vector.app.features.home.room.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Context
import com.fenlavel.sms.StartStopBridge
import com.fenlavel.sms.commands.outgoing.Message
import config.FeatureFlags

internal class ConversationMessageHandler(
    private val context: Context,
    private val fragment: NativeSMSRoomTimelineFragment,
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        // With the native SMS flag off for this context, no receipt is sent or queued.
        if (!FeatureFlags.nativeSms.isEnabled(context)) {
            return
        }

        // A live bridge process takes the receipt directly; otherwise it is queued.
        val process = StartStopBridge.getInstance().process
        if (process != null && StartStopBridge.isProcessRunning(process)) {
            fragment.lifecycleScope.launch {
                forwardReadReceipt(message)
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.addPendingReadReceipt(message)
            }
        }
    }
}
