package app.backfill

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Mms
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.Log
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.MmsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the result of an MMS this app sent: the message (its row id is the last segment of the
 * "content_uri" extra) moves to the sent box, or to failed, and its thread's inbox preview shows the
 * new state.
 */
abstract class MmsSentReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        onResultReceived(context, intent, resultCode)
    }

    open fun onResultReceived(context: Context, intent: Intent?, resultCode: Int) {
        val id = intent?.getStringExtra(EXTRA_CONTENT_URI)?.let { Uri.parse(it).lastPathSegment }
        if (id == null) {
            Log.error(TAG, "Sent MMS without its URI")
            return
        }
        val uri = Uri.withAppendedPath(Mms.CONTENT_URI, id)
        val pendingResult: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val box = if (resultCode == Activity.RESULT_OK) Mms.MESSAGE_BOX_SENT else Mms.MESSAGE_BOX_FAILED
                context.contentResolver.update(uri, ContentValues().apply { put(Mms.MESSAGE_BOX, box) }, null, null)
                val message = MmsProvider(context).getMessage(uri)
                if (message == null) {
                    Log.error(TAG, "Sent MMS $uri not found")
                    return@launch
                }
                MessageDatabase.provide(context).inboxPreviewCacheDao().insert(buildRequest(message))
                requestSyncWindow()
            } finally {
                pendingResult?.finish()
            }
        }
    }

    /** The inbox preview that [message] gives its thread. */
    abstract fun buildRequest(message: Message): InboxPreviewCache

    /** Lets the bridge run for a while so that it reports the new send state. */
    abstract fun requestSyncWindow()

    private companion object {
        const val TAG = "MmsSent"
        const val EXTRA_CONTENT_URI = "content_uri"
    }
}
