package app.backfill

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Telephony.Sms
import androidx.core.net.toUri
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.Log
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.SmsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the radio's answer to an SMS this app sent: the message's row (named by the "uri"
 * extra, else "message_uri") moves to the sent box, or to failed with the error code, and its
 * thread's inbox preview shows the new state.
 */
abstract class SmsSentReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        onReceive2(context, intent, resultCode)
    }

    open fun onReceive2(context: Context, intent: Intent?, resultCode: Int) {
        val uri = (intent?.getStringExtra(EXTRA_URI) ?: intent?.getStringExtra(EXTRA_MESSAGE_URI))?.toUri()
        if (uri == null) {
            Log.error(TAG, "Sent SMS without its URI")
            return
        }
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val values = ContentValues().apply {
                    if (resultCode == Activity.RESULT_OK) {
                        put(Sms.TYPE, Sms.MESSAGE_TYPE_SENT)
                    } else {
                        put(Sms.TYPE, Sms.MESSAGE_TYPE_FAILED)
                        put(Sms.ERROR_CODE, intent?.getIntExtra(EXTRA_ERROR_CODE, resultCode) ?: resultCode)
                    }
                }
                context.contentResolver.update(uri, values, null, null)
                val message = SmsProvider(context).getMessage(uri)
                if (message == null) {
                    Log.error(TAG, "Sent SMS $uri not found")
                    return@launch
                }
                MessageDatabase.provide(context).inboxPreviewCacheDao().insert(createRequest(message))
                startSyncWindow()
            } finally {
                pendingResult?.finish()
            }
        }
    }

    /** The inbox preview that [message] gives its thread. */
    abstract fun createRequest(message: Message): InboxPreviewCache

    /** Lets the bridge run for a while so that it reports the new send state. */
    abstract fun startSyncWindow()

    private companion object {
        const val TAG = "SmsSent"
        const val EXTRA_URI = "uri"
        const val EXTRA_MESSAGE_URI = "message_uri"
        const val EXTRA_ERROR_CODE = "errorCode"
    }
}
