package com.fenlavel.sms

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.content.Context
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.backfill.FakeSmsStore
import app.sync.state.MmsSentInjector
import app.sync.state.SmsReceivedInjector
import app.sync.state.SmsSentInjector
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.provider.MmsProvider
import com.fenlavel.sms.provider.SmsProvider
import com.fenlavel.work.SendMessageTrackingWork
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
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
import im.vector.app.core.pushers.VectorPushHandler
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import im.vector.app.features.settings.VectorPreferences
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
            override fun startSyncWindow() { syncCalls += "startSyncWindow" }
        }
        override fun smsBridge() = object : app.sync.state.SyncService by unimplemented<app.sync.state.SyncService>() {
            override fun disableSmsBridge() { syncCalls += "sms.disableSmsBridge" }
            override fun pauseSmsBridge() { syncCalls += "sms.pauseSmsBridge" }
            override fun startSyncWindow() { syncCalls += "sms.startSyncWindow" }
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
    fun backfillFailedClearsTheSyncNotificationStoresTheFailureAndDisablesTheBridge() {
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
        assertEquals(listOf("start", "sms.disableSmsBridge"), syncCalls)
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
        assertEquals(listOf("start", "sms.pauseSmsBridge"), syncCalls)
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

    /** The work the jobs enqueue: the app's worker factory, which would run it against the server, only records it. */
    private fun recordWork(): List<Data> {
        val enqueued = CopyOnWriteArrayList<Data>()
        // WorkManager keeps its instance for the process: drop an earlier test's
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    object : Worker(appContext, workerParameters) {
                        override fun doWork() = Result.success()
                    }.also { if (workerClassName == SendMessageTrackingWork::class.java.name) enqueued += workerParameters.inputData }
        }).build())
        return enqueued
    }

    @Test
    fun aSentSmsIsMarkedSentCheckpointedAndOpensASyncWindow() {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        val work = recordWork()
        holder.getActiveSessionOrNull(false)
        app.component = object : SmsSentInjector {
            override fun injectSmsSent(receiver: SmsSentBroadcastReceiver) {
                receiver.activeSessionHolder = holder
                receiver.context = app
            }
        }
        val uri = app.contentResolver.insert(Sms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Sms.ADDRESS, "+15559876543"); put(Sms.BODY, "ping"); put(Sms.DATE, 1000L); put(Sms.TYPE, Sms.MESSAGE_TYPE_OUTBOX)
        })!!

        app.sendOrderedBroadcast(Intent(MessageSender.ACTION_SMS_SENT).setPackage(app.packageName).putExtra("uri", uri.toString()),
                null, null, null, Activity.RESULT_OK, null, null)

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("sms.startSyncWindow" in syncCalls && work.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(MessageStatus.Sent, SmsProvider(app).getMessage(uri)!!.messageStatus)
        assertEquals(listOf(listOf(uri.toString(), "REMOTE", "SUCCESS")), work.map { listOf(it.getString("uri"), it.getString("step"), it.getString("status")) })
        assertEquals(listOf("sms.startSyncWindow"), syncCalls)
    }

    @Test
    fun aSentMmsIsMarkedSentCheckpointedAndOpensASyncWindow() {
        Robolectric.setupContentProvider(MessageSenderMmsTest.FakeMmsStore::class.java, "mms")
        val work = recordWork()
        holder.getActiveSessionOrNull(false)
        app.component = object : MmsSentInjector {
            override fun injectMmsSent(receiver: MmsSentBroadcastReceiver) {
                receiver.activeSessionHolder = holder
                receiver.context = app
            }
        }
        val uri = app.contentResolver.insert(Mms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Mms.THREAD_ID, 9L); put(Mms.DATE, 1000L); put(Mms.READ, 1); put(Mms.MESSAGE_BOX, Mms.MESSAGE_BOX_OUTBOX)
        })!!
        app.contentResolver.insert(Uri.parse("content://mms/${uri.lastPathSegment}/part"), ContentValues().apply {
            put(Mms.Part.CONTENT_TYPE, "text/plain"); put(Mms.Part.TEXT, "a picture for you")
        })

        app.sendOrderedBroadcast(Intent(MessageSender.ACTION_MMS_SENT).setPackage(app.packageName).putExtra("content_uri", uri.toString()),
                null, null, null, Activity.RESULT_OK, null, null)

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("sms.startSyncWindow" in syncCalls && work.isNotEmpty()) break
            Thread.sleep(20)
        }
        val stored = Uri.withAppendedPath(Mms.CONTENT_URI, uri.lastPathSegment)
        assertEquals(MessageStatus.Sent, MmsProvider(app).getMessage(stored)!!.messageStatus)
        assertEquals(listOf(listOf(stored.toString(), "REMOTE", "SUCCESS")), work.map { listOf(it.getString("uri"), it.getString("step"), it.getString("status")) })
        assertEquals(listOf("sms.startSyncWindow"), syncCalls)
    }

    /** Test stand-in for the phone's thread store (authority "mms-sms"): every thread is with recipient 1, "+15551234567". */
    class FakeThreadStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
                MatrixCursor(projection).apply { addRow(if (uri.lastPathSegment == "canonical-addresses") arrayOf("+15551234567") else arrayOf("1", "", 0L, 0)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun aDeliveredSmsIsStoredNotifiedInItsThreadAndOpensASyncWindow() {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        Robolectric.setupContentProvider(FakeThreadStore::class.java, "mms-sms")
        holder.getActiveSessionOrNull(false)
        app.component = object : SmsReceivedInjector {
            override fun injectSmsReceived(receiver: SmsReceivedBroadcastReceiver) {
                receiver.activeSessionHolder = holder
                receiver.context = app
                receiver.beeperNotifier = graph.notifier
            }
        }
        // An SMS-DELIVER PDU from +15551234567 carrying "Hi" in UCS-2
        val pdu = byteArrayOf(0x00, 0x04, 11, 0x91.toByte(), 0x51, 0x55, 0x21, 0x43, 0x65, 0xF7.toByte(), 0x00, 0x08,
                0x42, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00, 4, 0, 'H'.code.toByte(), 0, 'i'.code.toByte())

        send(Intent(Sms.Intents.SMS_DELIVER_ACTION).setPackage(app.packageName).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("sms.startSyncWindow" in syncCalls && shadowOf(notifications).size() == 1) break
            Thread.sleep(20)
        }
        val message = SmsProvider(app).getMessage(Uri.parse("content://sms/1"))!!
        assertEquals(listOf("+15551234567", "Hi"), listOf(message.sender_guid, message.text))
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("sms_1".hashCode(), shadowOf(notifications).activeNotifications.single().id)
        assertEquals("Hi", notification.extras.getParcelableArray(NotificationCompat.EXTRA_MESSAGES)!!.let { it.last() as android.os.Bundle }.getCharSequence("text").toString())
        assertEquals(listOf("sms.startSyncWindow"), syncCalls)
    }

    @Test
    fun anSmsWakeUpPushOpensTheBridgesSyncWindow() {
        prefs.edit().putBoolean(VectorPreferences.SETTINGS_SMS_BRIDGE_ENABLED, true).commit()
        holder.getActiveSessionOrNull(false)
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // The wake-up reaches neither the event renderer nor the decryption listener: bare instances stand in for them.
        val handler = VectorPushHandler(holder, graph.vectorPreferences, NotificationActionIds(BuildMeta()), app, unimplemented<VectorAnalytics>(),
                graph.notifier, unsafe.allocateInstance(EventHtmlRenderer::class.java) as EventHtmlRenderer,
                unsafe.allocateInstance(NotificationEventDecryptionListener::class.java) as NotificationEventDecryptionListener)

        handler.handle(mapOf("type" to "com.fenlavel.asmux.websocket_wakeup"))

        assertEquals(listOf("sms.startSyncWindow"), syncCalls)
    }
}

