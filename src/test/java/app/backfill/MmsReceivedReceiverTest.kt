/*
 * Drives MmsReceivedReceiver through two paths, using Robolectric content providers under the mms
 * authority. The first test stores an inbox MMS with a text part, passes its URI to onReceive, and
 * checks the thread's preview in the message database, the notification and a single sync-window
 * request. The second hands the receiver a WAP push intent carrying a notification PDU and checks
 * the download location passed to SmsManager. The subclass records notifications and counts sync
 * requests instead of acting on them.
 */
package app.backfill

import android.content.ContentValues
import android.content.Context
import android.content.ContentProvider
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Telephony.Mms
import android.database.MatrixCursor
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.test.core.app.ApplicationProvider
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.MessageSenderMmsTest
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.toInboxPreviewCache
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MmsReceivedReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    class Received : MmsReceivedReceiver() {
        val notified = mutableListOf<Message>()
        var syncWindows = 0
        // Previews come from the real message-to-preview conversion, so the stored preview
        // reflects what the app would build.
        override fun buildRequest(message: Message) = message.toInboxPreviewCache(ApplicationProvider.getApplicationContext())
        override fun showSMSNotification(message: Message) { notified += message }
        override fun requestSyncWindow() { syncWindows++ }
    }

    @Test
    fun aStoredMmsUpdatesItsThreadsPreviewAndIsNotified() {
        Robolectric.setupContentProvider(MessageSenderMmsTest.FakeMmsStore::class.java, "mms")
        val uri = context.contentResolver.insert(Mms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Mms.THREAD_ID, 9L); put(Mms.DATE, 1000L); put(Mms.READ, 0); put(Mms.MESSAGE_BOX, Mms.MESSAGE_BOX_INBOX)
        })!!
        context.contentResolver.insert(Uri.parse("content://mms/${uri.lastPathSegment}/part"), ContentValues().apply {
            put(Mms.Part.CONTENT_TYPE, "text/plain"); put(Mms.Part.TEXT, "a picture for you")
        })
        val receiver = Received()

        receiver.onReceive(context, Intent().putExtra("uri", uri.toString()))

        // The receiver stores the preview, notifies, then asks for a sync window, in that order, off the main thread.
        repeat(100) { if (receiver.syncWindows == 0) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(1, receiver.syncWindows)
        assertEquals("a picture for you", preview(9L)?.preview)
        assertEquals(listOf("a picture for you"), receiver.notified.map { it.text })
    }

    /** The phone's MMS store and its thread ids: keeps what is written, finds one thread for any recipients. */
    class PhoneStore : ContentProvider() {
        private val rows = mutableMapOf<String, ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.parse("content://mms/${rows.size + 1}").also { rows[it.toString()] = ContentValues(values) }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("_id", "ct_l")).apply {
                // Any query under mms-sms yields thread 9 with an empty ct_l. A query for a stored
                // URI adds a row with its id and stored ct_l, and any other URI gives an empty
                // cursor.
                if (uri.authority == "mms-sms") addRow(arrayOf<Any>(9L, ""))
                rows[uri.toString()]?.let { addRow(arrayOf<Any?>(uri.lastPathSegment, it.getAsString("ct_l"))) }
            }
        /**
         * Reports one changed row without storing anything.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun theAnnouncedMmsIsDownloadedFromTheLocationItsNotificationNames() {
        // The same class is registered under both authorities; each registration builds its own
        // instance and so keeps its own rows.
        Robolectric.setupContentProvider(PhoneStore::class.java, "mms")
        Robolectric.setupContentProvider(PhoneStore::class.java, "mms-sms")
        // An M-Notification.ind PDU: message type, transaction id, version 1.2, sender, class personal, size, expiry, location.
        val pdu = ByteArrayOutputStream().apply {
            write(byteArrayOf(0x8C.toByte(), 0x82.toByte(), 0x98.toByte()) + "T1\u0000".toByteArray())
            write(byteArrayOf(0x8D.toByte(), 0x92.toByte(), 0x89.toByte(), 24, 0x80.toByte()) + "+15551234567/TYPE=PLMN\u0000".toByteArray())
            write(byteArrayOf(0x8A.toByte(), 0x80.toByte(), 0x8E.toByte(), 1, 100, 0x88.toByte(), 4, 0x81.toByte(), 2, 0x0E, 0x10))
            write(byteArrayOf(0x83.toByte()) + "http://mmsc.example.com/m1\u0000".toByteArray())
        }.toByteArray()

        // Unlike the first test, this intent carries the raw PDU under data and has no uri extra.
        Received().onReceive(context, Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
                .setType("application/vnd.wap.mms-message").putExtra("data", pdu))

        val shadow = shadowOf(SmsManager.getDefault())
        // Waits up to about five seconds for the shadow to record a download, without idling the
        // main looper.
        repeat(100) { if (shadow.lastDownloadedMultimediaMessageParams == null) Thread.sleep(50) }
        assertEquals("http://mmsc.example.com/m1", shadow.lastDownloadedMultimediaMessageParams.locationUrl)
    }

    private fun preview(threadId: Long): InboxPreviewCache? {
        var found: InboxPreviewCache? = null
        // The lookup runs on a new thread that is joined before returning, so the query never runs
        // on the test's thread.
        Thread { found = MessageDatabase.provide(context).inboxPreviewCacheDao().findByThreadId(threadId) }.apply { start(); join() }
        return found
    }
}
