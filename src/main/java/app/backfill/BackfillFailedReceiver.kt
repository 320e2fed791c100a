package app.backfill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenlavel.sms.Log

/**
 * Ignores the intent's contents; every broadcast goes straight to handleFailure without details.
 */
abstract class BackfillFailedReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Log.debug("BackfillFailed", "BackfillFailed - not retrying anymore")
        handleFailure()
    }

    abstract fun handleFailure()
}
