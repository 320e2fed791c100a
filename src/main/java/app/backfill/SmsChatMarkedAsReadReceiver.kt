package app.backfill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenlavel.sms.Log

/** Receives the news that an SMS chat was read elsewhere; the chat is the thread id in [EXTRA_THREAD_ID]. */
abstract class SmsChatMarkedAsReadReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val threadId = intent.getStringExtra(EXTRA_THREAD_ID)
        if (threadId == null) {
            Log.warning("SmsChatMarkedAsRead", "No thread in ${intent.action}")
            return
        }
        onChatMarkedAsRead(threadId)
    }

    abstract fun onChatMarkedAsRead(threadId: String)

    companion object {
        const val EXTRA_THREAD_ID = "thread_id"
    }
}
