/*
 * Exercises the SMS receivers end to end. Broadcasts are sent the way the system or the app sends
 * them, and the receivers run with the program's injected graph for a signed-in ProgramSession.
 * Whatever they enqueue goes into a test WorkManager built from the application's own
 * configuration. Assertions read the default shared preferences, the NotificationManager shadow,
 * in-memory sms, mms and mms-sms providers, unique work by name, and SendMessageTrackingWork items
 * by tag. The input data of those items is read from WorkManager's internal database. Because
 * receivers carry on off the main thread, most tests poll with await.
 */
package com.fenlavel.sms

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import app.backfill.FakeSmsStore
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.provider.MmsProvider
import com.fenlavel.sms.provider.SmsProvider
import com.fenlavel.work.SendMessageTrackingWork
import im.vector.app.VectorApplication
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SMS receivers, reached by the broadcasts the system and the app send them as the manifest declares them, and
 * injected by the program's graph for a session signed in against the chat server stand-in. Their work goes to a
 * test WorkManager made from the application's own configuration.
 */
@RunWith(RobolectricTestRunner::class)
class SmsJobsTest {
    /**
     * Property initializers run in declaration order, so the test WorkManager exists before
     * workManager below calls WorkManager.getInstance.
     */
    private val app = (RuntimeEnvironment.getApplication() as VectorApplication).also {
        WorkManagerTestInitHelper.initializeTestWorkManager(it, it.workManagerConfiguration)
    }
    private val program = ProgramSession()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val workManager = WorkManager.getInstance(app)

    /** The works the receivers enqueued run as the program's do (some call servers): they stop with the test. */
    @After
    fun tearDown() {
        // Waits until the cancellation is done, then clears the process-wide WorkManager instance
        // so the next test can set up a fresh one.
        workManager.cancelAllWork().result.get()
        WorkManagerImpl.setDelegate(null)
        program.close()
    }

    /**
     * Tag and id together identify a notification, so a receiver must cancel with the same pair to
     * remove it.
     */
    private fun notify(tag: String?, id: Int) =
            notifications.notify(tag, id, NotificationCompat.Builder(app, "sms").setSmallIcon(android.R.drawable.stat_notify_sync).build())

    /** Runs the main looper until [done]: the receivers go on off the main thread. */
    private fun await(done: () -> Boolean) {
        // Up to 150 rounds of idling plus a 20 ms sleep. On timeout it just returns and leaves the
        // verdict to the assertions that follow.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * get() blocks on the future, so the list reflects everything enqueued up to now.
     */
    private fun uniqueWork(name: String) = workManager.getWorkInfosForUniqueWork(name).get()

    /** The checkpoints enqueued: each SendMessageTrackingWork's uri, step and status. */
    private fun checkpoints() = workManager.getWorkInfosByTag(SendMessageTrackingWork::class.java.name).get().map {
        // WorkInfo does not carry the input data of enqueued work, so the WorkSpec is read through
        // WorkManager's internal DAO.
        val input = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(it.id.toString())!!.input
        listOf(input.getString("uri"), input.getString("step"), input.getString("status"))
    }

    @Test
    fun backfillFailedClearsTheSyncNotificationStoresTheFailureAndStopsTheBridge() {
        // The bridge runs for this session, as its start records in the account data that sync brings to the store.
        program.writeStore { it.insertOrUpdate(UserAccountDataEntity("com.fenlavel.sms", "{\"session\":\"${program.session.sessionId}\"}")) }
        notify(null, 10681)

        app.sendBroadcast(Intent(app, BackfillFailedBroadcastReceiver::class.java))
        // Waits for the disable work's unique name to be enqueued, which happens after the
        // receiver's main-thread part.
        await { uniqueWork("sms_disable_bridge_work").isNotEmpty() }

        assertEquals(0, shadowOf(notifications).size())
        assertEquals("FAILED_HISTORY_SYNC", prefs.getString("SMS_BRIDGE_STATE", null))
        // Exactly one entry means the disable work was enqueued once under its unique name.
        assertEquals(1, uniqueWork("sms_disable_bridge_work").size)
    }

    @Test
    fun losingTheDefaultSmsAppRolePausesTheRunningBridge() {
        // Sets a running, enabled bridge, so the receiver has something to pause.
        prefs.edit().putString("SMS_BRIDGE_STATE", "STARTED").putBoolean(VectorPreferences.SETTINGS_SMS_BRIDGE_ENABLED, true).commit()

        // An implicit action limited to this package, with the extra set to false to say the app
        // is no longer the default SMS app.
        app.sendBroadcast(Intent("android.provider.action.DEFAULT_SMS_PACKAGE_CHANGED").setPackage(app.packageName)
                .putExtra("android.provider.extra.IS_DEFAULT_SMS_APP", false))
        // This test polls nothing: a single idle of the main looper is expected to be enough for
        // the receiver's preference changes.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("PAUSED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(false, prefs.getBoolean(VectorPreferences.SETTINGS_SMS_BRIDGE_ENABLED, true))
    }

    @Test
    fun aChatReadElsewhereLosesItsNotification() {
        // Tag sms_<thread id> with its hashCode as id. The receiver is given thread_id "42" and
        // has to find the notification under that pair.
        notify("sms_42", "sms_42".hashCode())

        app.sendBroadcast(Intent(app, SMSChatMarkedAsReadBroadcastReceiver::class.java).putExtra("thread_id", "42"))
        await { shadowOf(notifications).size() == 0 }

        assertEquals(0, shadowOf(notifications).size())
    }

    @Test
    fun aSentSmsIsMarkedSentCheckpointedAndOpensASyncWindow() {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        val uri = app.contentResolver.insert(Sms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Sms.ADDRESS, "+15559876543"); put(Sms.BODY, "ping"); put(Sms.DATE, 1000L); put(Sms.TYPE, Sms.MESSAGE_TYPE_OUTBOX)
        })!!

        // An ordered broadcast with initial result RESULT_OK, the result code SmsManager's sent
        // intents carry for a successful send.
        app.sendOrderedBroadcast(Intent(MessageSender.ACTION_SMS_SENT).setPackage(app.packageName).putExtra("uri", uri.toString()),
                null, null, null, Activity.RESULT_OK, null, null)
        await { uniqueWork("sms_sync_window_work").isNotEmpty() && checkpoints().isNotEmpty() }

        assertEquals(MessageStatus.Sent, SmsProvider(app).getMessage(uri)!!.messageStatus)
        // Worked: one checkpoint with the SMS URI, step REMOTE and status SUCCESS.
        assertEquals(listOf(listOf(uri.toString(), "REMOTE", "SUCCESS")), checkpoints())
        assertEquals(1, uniqueWork("sms_sync_window_work").size)
    }

    @Test
    fun aSentMmsIsMarkedSentCheckpointedAndOpensASyncWindow() {
        Robolectric.setupContentProvider(MessageSenderMmsTest.FakeMmsStore::class.java, "mms")
        val uri = app.contentResolver.insert(Mms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Mms.THREAD_ID, 9L); put(Mms.DATE, 1000L); put(Mms.READ, 1); put(Mms.MESSAGE_BOX, Mms.MESSAGE_BOX_OUTBOX)
        })!!
        app.contentResolver.insert(Uri.parse("content://mms/${uri.lastPathSegment}/part"), ContentValues().apply {
            put(Mms.Part.CONTENT_TYPE, "text/plain"); put(Mms.Part.TEXT, "a picture for you")
        })

        app.sendOrderedBroadcast(Intent(MessageSender.ACTION_MMS_SENT).setPackage(app.packageName).putExtra("content_uri", uri.toString()),
                null, null, null, Activity.RESULT_OK, null, null)
        await { uniqueWork("sms_sync_window_work").isNotEmpty() && checkpoints().isNotEmpty() }

        val stored = Uri.withAppendedPath(Mms.CONTENT_URI, uri.lastPathSegment)
        assertEquals(MessageStatus.Sent, MmsProvider(app).getMessage(stored)!!.messageStatus)
        assertEquals(listOf(listOf(stored.toString(), "REMOTE", "SUCCESS")), checkpoints())
        assertEquals(1, uniqueWork("sms_sync_window_work").size)
    }

    /** Test stand-in for the phone's thread store (authority "mms-sms"): every thread is with recipient 1, "+15551234567". */
    class FakeThreadStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * MatrixCursor.addRow needs as many values as the projection has columns. Callers must
         * therefore ask canonical-addresses for one column and any other URI for four, and they
         * get this fixed row.
         */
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
        // An SMS-DELIVER PDU from +15551234567 carrying "Hi" in UCS-2
        val pdu = byteArrayOf(0x00, 0x04, 11, 0x91.toByte(), 0x51, 0x55, 0x21, 0x43, 0x65, 0xF7.toByte(), 0x00, 0x08,
                0x42, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00, 4, 0, 'H'.code.toByte(), 0, 'i'.code.toByte())

        // The PDU is passed as one element of an Object array under "pdus", with "3gpp" as its
        // format.
        app.sendBroadcast(Intent(Sms.Intents.SMS_DELIVER_ACTION).setPackage(app.packageName).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        // Waits for both the sync window work and one notification, since the receiver produces
        // them off the main thread.
        await { uniqueWork("sms_sync_window_work").size == 1 && shadowOf(notifications).size() == 1 }

        val message = SmsProvider(app).getMessage(Uri.parse("content://sms/1"))!!
        assertEquals(listOf("+15551234567", "Hi"), listOf(message.sender_guid, message.text))
        val notification = shadowOf(notifications).allNotifications.single()
        // The notification id is the hash of "sms_1", the same tag-based scheme used in the read
        // test above.
        assertEquals("sms_1".hashCode(), shadowOf(notifications).activeNotifications.single().id)
        // The message text is read from the last bundle in the notification's messages array, the
        // entry for the newest message.
        assertEquals("Hi", notification.extras.getParcelableArray(NotificationCompat.EXTRA_MESSAGES)!!.let { it.last() as android.os.Bundle }.getCharSequence("text").toString())
    }

    @Test
    fun anSmsWakeUpPushOpensTheBridgesSyncWindow() {
        prefs.edit().putBoolean(VectorPreferences.SETTINGS_SMS_BRIDGE_ENABLED, true).commit()

        // A push payload whose type names the websocket wake-up. With the bridge enabled, it must
        // enqueue the sync window work.
        program.graph.vectorPushHandler.handle(mapOf("type" to "com.fenlavel.asmux.websocket_wakeup"))

        // Checked right after the call without await, so the handler is expected to enqueue the
        // work before it returns.
        assertEquals(1, uniqueWork("sms_sync_window_work").size)
    }
}
