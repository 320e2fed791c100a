package app.backfill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.core.net.toUri
import app.bridge.store.InboxPreviewCache
import com.android.mms.transaction.PushReceiver
import com.fenlavel.sms.Log
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.MmsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the WAP push that announces an MMS: the SMS/MMS library reads its notification PDU, stores it
 * and has the system download the message, which MmsDownloadedReceiver hands back here once it is in the
 * phone's inbox (its row named by the "uri" extra): refreshes its thread's inbox preview, then lets the
 * app notify and the bridge pick it up.
 */
abstract class MmsReceivedReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        if (intent.action == Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION) return PushReceiver().onReceive(context, intent)
        val uri = intent.getStringExtra(EXTRA_URI)?.toUri()
        if (uri == null) {
            Log.error(TAG, "Received MMS without its URI")
            return
        }
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val message = MmsProvider(context).getMessage(uri)
                if (message == null) {
                    Log.error(TAG, "Received MMS $uri not found")
                    return@launch
                }
                MessageDatabase.provide(context).inboxPreviewCacheDao().insert(buildRequest(message))
                showSMSNotification(message)
                requestSyncWindow()
            } finally {
                pendingResult?.finish()
            }
        }
    }

    /** The inbox preview that [message] gives its thread. */
    abstract fun buildRequest(message: Message): InboxPreviewCache

    abstract fun showSMSNotification(message: Message)

    /** Lets the bridge run for a while so that it sends the new message on. */
    abstract fun requestSyncWindow()

    private companion object {
        const val TAG = "MmsReceived"
        const val EXTRA_URI = "uri"
    }
}
