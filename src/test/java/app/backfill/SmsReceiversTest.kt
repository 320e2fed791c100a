/*
 * Tests the SMS received and sent receivers against FakeSmsStore, which is registered as the sms
 * authority for each test instance. The received test builds a two-part message from hand-made
 * PDUs, waits for the notification, finds the preview by its text, and reads the stored message
 * back through SmsProvider. The sent test puts a row in the outbox, reports a cancelled result,
 * and checks that both the preview and the stored message show failure. Both hook subclasses build
 * previews with the real conversion and turn sync windows into no-ops.
 */
package app.backfill

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Telephony.Sms
import androidx.test.core.app.ApplicationProvider
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.database.models.InboxMessageStatus
import com.fenlavel.sms.provider.SmsProvider
import com.fenlavel.sms.provider.toInboxPreviewCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsReceiversTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
    }

    class Received : SmsReceivedReceiver() {
        /**
         * A copy-on-write list, because the receiver adds to it off the main thread while the test
         * polls it.
         */
        val notified = java.util.concurrent.CopyOnWriteArrayList<Message>()
        override fun createRequest(message: Message) = message.toInboxPreviewCache(ApplicationProvider.getApplicationContext())
        override fun showSMSNotification(message: Message) { notified += message }
        override fun startSyncWindow() = Unit
    }

    class Sent : SmsSentReceiver() {
        override fun createRequest(message: Message) = message.toInboxPreviewCache(ApplicationProvider.getApplicationContext())
        override fun startSyncWindow() = Unit
    }

    @Test
    fun thePartsOfALongSmsBecomeOneInboxMessage() {
        val receiver = Received()
        // Both parts share reference 7 and total 2 and are numbered 1 and 2; the expected text is
        // their concatenation in part order.
        val intent = Intent(Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu("+15551234567", 7, 2, 1, "Hello, "), deliverPdu("+15551234567", 7, 2, 2, "world")))
            .putExtra("format", "3gpp")
        receiver.onReceive(context, intent)

        // The receiver stores the message and its preview, then notifies, off the main thread: the last step is waited for.
        repeat(100) { if (receiver.notified.isEmpty()) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() } }
        val preview = awaitPreview { it.preview == "Hello, world" }
        // The preview's message guid is sms_ followed by the row id, so stripping the prefix and
        // appending the rest to the SMS URI finds the stored row.
        val message = SmsProvider(context).getMessage(Sms.CONTENT_URI.buildUpon().appendPath(preview.messageGuid.removePrefix("sms_")).build())!!
        assertEquals("Hello, world", message.text)
        assertEquals("+15551234567", message.sender_guid)
        assertFalse(message.is_from_me)
        // The notified message must equal the one read back from the store, so both carry the same
        // fields.
        assertEquals(listOf(message), receiver.notified)
    }

    @Test
    fun aRefusedSendMarksTheMessageFailed() {
        val uri = context.contentResolver.insert(Sms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Sms.ADDRESS, "+15559876543"); put(Sms.BODY, "ping"); put(Sms.DATE, 1000L); put(Sms.READ, 1); put(Sms.TYPE, Sms.MESSAGE_TYPE_OUTBOX)
        })!!
        // RESULT_CANCELED is passed as the send result, and the test expects it to mark the
        // message failed.
        Sent().onReceive2(context, Intent().putExtra("uri", uri.toString()), Activity.RESULT_CANCELED)

        val preview = awaitPreview { it.messageGuid == "sms_${uri.lastPathSegment}" }
        assertEquals(InboxMessageStatus.FAILURE, preview.sendStatus)
        assertEquals(MessageStatus.Failed, SmsProvider(context).getMessage(uri)!!.messageStatus)
    }

    /**
     * Scans thread ids 1 to 20, because the thread given to the stored row is not known here.
     * Tries 100 rounds of 50 ms, idling the main looper each round, before failing.
     */
    private fun awaitPreview(match: (InboxPreviewCache) -> Boolean): InboxPreviewCache {
        val dao = MessageDatabase.provide(context).inboxPreviewCacheDao()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val found = (1L..20L).firstNotNullOfOrNull { thread -> dao.findByThreadIdOffMain(thread)?.takeIf(match) }
            if (found != null) return found
            Thread.sleep(50)
        }
        throw AssertionError("no inbox preview stored")
    }

    private fun app.bridge.store.InboxPreviewCacheDao.findByThreadIdOffMain(threadId: Long): InboxPreviewCache? {
        var result: InboxPreviewCache? = null
        // Runs the DAO call on a new thread and joins it, so the query stays off the test's
        // thread.
        Thread { result = findByThreadId(threadId) }.apply { start(); join() }
        return result
    }

    /** A GSM SMS-DELIVER PDU in UCS-2 carrying part [part] of [total] of a concatenated message. */
    private fun deliverPdu(from: String, ref: Int, total: Int, part: Int, text: String): ByteArray {
        val digits = from.removePrefix("+")
        // Digits are padded with F to an even count, then each pair is swapped: 15551234567
        // becomes 15 55 12 34 56 7F, which becomes the bytes 0x51 0x55 0x21 0x43 0x65 0xF7.
        val address = (if (digits.length % 2 == 1) digits + "F" else digits).chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }
        val body = text.toByteArray(Charsets.UTF_16BE)
        val header = byteArrayOf(5, 0, 3, ref.toByte(), total.toByte(), part.toByte())
        // The byte after the leading pair is the digit count, 11 for +15551234567. The last byte
        // before the header is the header size plus the body size: 6 + 14 = 20 for Hello, and 6 +
        // 10 = 16 for world.
        return byteArrayOf(0x00, 0x44, digits.length.toByte(), 0x91.toByte()) + address.toByteArray() +
            byteArrayOf(0x00, 0x08, 0x42, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00, (header.size + body.size).toByte()) + header + body
    }
}
