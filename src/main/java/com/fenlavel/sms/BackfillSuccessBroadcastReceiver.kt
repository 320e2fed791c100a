/*
 * Handles a successful SMS history backfill by cancelling notification 10681 and storing
 * SyncStarted under SMS_BRIDGE_STATE. This replaces any earlier value, such as the
 * HistorySyncFailed written by the failure receiver. Unlike that receiver, it needs no session.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import app.sync.state.BackfillSuccessReceiverBase
import app.sync.state.SyncState
import javax.inject.Inject
import timber.log.Timber

class BackfillSuccessBroadcastReceiver : BackfillSuccessReceiverBase() {
    @Inject
    lateinit var context: Context

    override fun handleSuccess() {
        Timber.d("SMS-BackfillSuccessBR Backfill success")
        NotificationManagerCompat.from(context).cancel(10681)

        val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        preferences.edit()
            .putString(
                "SMS_BRIDGE_STATE",
                SyncState.SyncStarted.toName()
            )
            .apply()
    }
}
