/*
 * Handles a failed SMS history backfill. It first needs the active session's SMS bridge. When the
 * bridge is there, it cancels notification 10681, records the bridge-disabled analytics event,
 * stores HistorySyncFailed under SMS_BRIDGE_STATE and then disables the bridge.
 */
package com.fenlavel.sms

import app.analytics.AnalyticsTrackerImpl
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import app.sync.state.BackfillFailedReceiverBase
import app.sync.state.SyncState
import im.vector.app.core.di.ActiveSessionHolder
import javax.inject.Inject
import timber.log.Timber

class BackfillFailedBroadcastReceiver : BackfillFailedReceiverBase() {
    @Inject
    lateinit var activeSessionHolder: ActiveSessionHolder

    @Inject
    lateinit var context: Context

    override fun handleFailure() {
        Timber.w("SMS-BackfillFailedBR Backfill failed")
        val session = activeSessionHolder.getActiveSessionOrNull(true)
        val syncService = session?.smsBridge()
        // Returning here also skips the notification cancel, the analytics event and the state
        // write, so nothing is changed when no bridge is found.
        if (syncService == null) {
            Timber.e("SMS-BackfillFailedBR No session")
            return
        }

        // BackfillSuccessBroadcastReceiver cancels this same notification id.
        NotificationManagerCompat.from(context).cancel(10681)
        AnalyticsTrackerImpl.trackSmsBridgeDisabled()

        // apply updates the in-memory preferences at once, before disableSmsBridge runs, and writes to
        // disk later.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        preferences
            .edit()
            .putString(
                "SMS_BRIDGE_STATE",
                SyncState.SyncFailed.HistorySyncFailed.toName()
            )
            .apply()

        syncService.disableSmsBridge()
        Timber.w("SMS-BackfillFailedBR Disabling SMS bridge - StopWork scheduled")
    }
}
