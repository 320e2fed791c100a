package com.fenlavel.sms

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTrackerImpl
import app.sync.state.BackfillFailedInjector
import app.sync.state.BeeperDefaultSmsAppInjector
import app.sync.state.SmsChatMarkedAsReadInjector
import im.vector.app.test.ComponentTestApp
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import com.segment.analytics.Analytics
import com.segment.analytics.integrations.TrackPayload
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SMS receivers, reached as the manifest declares them and filled as the app's graph fills them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SmsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<ComponentTestApp>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val syncCalls = mutableListOf<String>()
    private val graph = TestGraph(app, signedIn(object : Session by testSession("@me:example.org") {
        override fun syncService() = object : SyncService by unimplemented<SyncService>() {
            override fun start() { syncCalls += "start" }
            override fun startSync() { syncCalls += "startSync" }
            override fun pause() { syncCalls += "pause" }
        }
    }))
    private val holder = graph.activeSessionHolder

    private fun notify(tag: String?, id: Int) =
            notifications.notify(tag, id, NotificationCompat.Builder(app, "sms").setSmallIcon(android.R.drawable.stat_notify_sync).build())

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backfillFailedClearsTheSyncNotificationStoresTheFailureAndRestartsSync() {
        app.component = object : BackfillFailedInjector {
            override fun injectBackfillFailed(receiver: BackfillFailedBroadcastReceiver) {
                receiver.activeSessionHolder = holder
                receiver.context = app
            }
        }
        val tracked = LinkedBlockingQueue<TrackPayload>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        AnalyticsTrackerImpl.analytics = Analytics.Builder(app, "test-key").tag("sms-jobs")
                .useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let(tracked::add) }.build()
        notify(null, 10681)

        send(Intent(app, BackfillFailedBroadcastReceiver::class.java))

        assertEquals(0, shadowOf(notifications).size())
        assertEquals("FAILED_HISTORY_SYNC", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(listOf("start", "startSync"), syncCalls)
        assertEquals("disabled", tracked.poll(10, TimeUnit.SECONDS)!!.properties()["status"])
    }

    @Test
    fun losingTheDefaultSmsAppRolePausesTheRunningBridge() {
        val preferences = graph.vectorPreferences
        app.component = object : BeeperDefaultSmsAppInjector {
            override fun injectBeeperDefaultSmsApp(receiver: BeeperDefaultSmsAppBroadcastReceiver) {
                receiver.vectorPreferences = preferences
                receiver.activeSessionHolder = holder
            }
        }
        preferences.setBridgeState("STARTED")

        send(Intent("android.provider.action.DEFAULT_SMS_PACKAGE_CHANGED").putExtra("android.provider.extra.IS_DEFAULT_SMS_APP", false))

        assertEquals("PAUSED", preferences.getBridgeState())
        assertEquals(listOf("start", "pause"), syncCalls)
    }

    @Test
    fun aChatReadElsewhereLosesItsNotification() {
        app.component = object : SmsChatMarkedAsReadInjector {
            override fun injectSmsChatMarkedAsRead(receiver: SMSChatMarkedAsReadBroadcastReceiver) {
                receiver.beeperNotifier = graph.notifier
            }
        }
        notify("sms_42", "sms_42".hashCode())

        send(Intent(app, SMSChatMarkedAsReadBroadcastReceiver::class.java).putExtra("thread_id", "42"))

        repeat(100) {
            if (shadowOf(notifications).size() == 0) return
            Thread.sleep(20)
        }
        assertEquals(0, shadowOf(notifications).size())
    }
}
