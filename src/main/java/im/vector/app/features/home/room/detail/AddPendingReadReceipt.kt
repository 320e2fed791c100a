/*
 * Queues a read receipt for the message as a pending bridge command. The receipt is flagged true
 * and built from the message's chat guid, guid and timestamp.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.sms.StartStopBridge
import com.fenlavel.sms.commands.internal.BridgeReadReceipt
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.ReadReceipt
import timber.log.Timber

internal suspend fun NativeSMSRoomTimelineFragment.addPendingReadReceipt(
    message: Message,
) {
    Timber.d("SMS - SMSConversation - Adding pending read receipt")
    val bridgeContext = StartStopBridge.getInstance()
    val context = requireContext()
    bridgeContext.addPendingCommand(
        context,
        BridgeReadReceipt(
            ReadReceipt(
                message.chat_guid,
                true,
                message.guid,
                message.timestamp,
            ),
        ),
    )
    // Started only after the receipt is queued, so the window opens with it already pending.
    session.smsBridge().startSyncWindow()
}
