/*
 * Sends the backfill success broadcast explicitly to BackfillSuccessBroadcastReceiver. Beforehand
 * a sync notification is posted under id 10681 and the bridge state preference is set to
 * FAILED_HISTORY_SYNC. The test then checks that the receiver removed the notification and rewrote
 * the state to STARTED.
 */
package com.fenlavel.sms

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
/** The backfill's success broadcast, reaching the receiver the manifest declares, injected by the program's graph. */
class BackfillSuccessBroadcastReceiverTest {
    @Test
    fun backfillSuccessClearsTheSyncNotificationAndStoresStarted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Posts the notification under id 10681, the id the receiver is expected to cancel. The
        // channel and small icon are only there so the notification can be built.
        manager.notify(10681, NotificationCompat.Builder(context, "sms").setSmallIcon(android.R.drawable.stat_notify_sync).build())
        // apply() writes the in-memory preferences at once, so the receiver reads
        // FAILED_HISTORY_SYNC even before the disk write finishes.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SMS_BRIDGE_STATE", "FAILED_HISTORY_SYNC").apply()

        context.sendBroadcast(Intent(context, BackfillSuccessBroadcastReceiver::class.java))
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // assertions can see the receiver's effects.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertEquals("STARTED", PreferenceManager.getDefaultSharedPreferences(context).getString("SMS_BRIDGE_STATE", null))
    }
}
