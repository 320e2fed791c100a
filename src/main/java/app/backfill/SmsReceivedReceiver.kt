package app.backfill

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Sms
import android.telephony.SmsMessage
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.Log
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.SmsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the SMS delivered to the default SMS app: stores it in the phone's inbox (the parts of
 * a long SMS arrive together and become one message), refreshes its thread's inbox preview, then
 * lets the app notify and the bridge pick it up.
 */
abstract class SmsReceivedReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val parts = Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull().orEmpty()
        if (parts.isEmpty()) {
            Log.warning(TAG, "No message in ${intent.action}")
            return
        }
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val uri = storeInInbox(context, parts, intent.getIntExtra(EXTRA_SUBSCRIPTION, -1))
                val message = uri?.let { SmsProvider(context).getMessage(it) }
                if (message == null) {
                    Log.error(TAG, "SMS from ${parts.first().displayOriginatingAddress} was not stored")
                    return@launch
                }
                MessageDatabase.provide(context).inboxPreviewCacheDao().insert(createRequest(message))
                showSMSNotification(message)
                startSyncWindow()
            } finally {
                pendingResult?.finish()
            }
        }
    }

    private fun storeInInbox(context: Context, parts: List<SmsMessage>, subscriptionId: Int): Uri? {
        val first = parts.first()
        val values = ContentValues().apply {
            put(Sms.ADDRESS, first.displayOriginatingAddress)
            put(Sms.BODY, parts.joinToString("") { it.displayMessageBody.orEmpty() })
            put(Sms.DATE, System.currentTimeMillis())
            put(Sms.DATE_SENT, first.timestampMillis)
            put(Sms.PROTOCOL, first.protocolIdentifier)
            put(Sms.READ, 0)
            put(Sms.SEEN, 0)
            put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
            put(Sms.SUBSCRIPTION_ID, subscriptionId)
            first.serviceCenterAddress?.let { put(Sms.SERVICE_CENTER, it) }
        }
        return context.contentResolver.insert(Sms.Inbox.CONTENT_URI, values)
    }

    /** The inbox preview that [message] gives its thread. */
    abstract fun createRequest(message: Message): InboxPreviewCache

    abstract fun showSMSNotification(message: Message)

    /** Lets the bridge run for a while so that it sends the new message on. */
    abstract fun startSyncWindow()

    private companion object {
        const val TAG = "SmsReceived"
        const val EXTRA_SUBSCRIPTION = "subscription"
    }
}
