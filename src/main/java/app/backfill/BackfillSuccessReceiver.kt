package app.backfill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenlavel.sms.Log

abstract class BackfillSuccessReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Log.debug("BackfillSuccess", "BackfillSuccess")
        // Runs on the main thread, so handleSuccess should finish quickly.
        handleSuccess()
    }

    abstract fun handleSuccess()
}
