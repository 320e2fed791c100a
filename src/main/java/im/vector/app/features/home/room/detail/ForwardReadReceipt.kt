/*
 * Sends a read receipt straight to the bridge through receive, built from the message's chat guid,
 * guid and timestamp with the flag true. Unlike the pending path, it queues nothing and starts no
 * sync window.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.sms.StartStopBridge
import com.fenlavel.sms.commands.internal.BridgeReadReceipt
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.ReadReceipt
import timber.log.Timber

internal suspend fun forwardReadReceipt(message: Message) {
    Timber.d("SMS - SMSConversation - Forwarding read receipt to exising sync window")
    val bridgeContext = StartStopBridge.getInstance()
    bridgeContext.receive(
        BridgeReadReceipt(
            ReadReceipt(
                message.chat_guid,
                true,
                message.guid,
                message.timestamp,
            ),
        ),
    )
}
