package app.backfill

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Telephony.Mms
import androidx.test.core.app.ApplicationProvider
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.MessageSenderMmsTest
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.provider.toInboxPreviewCache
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

    private fun preview(threadId: Long): InboxPreviewCache? {
        var found: InboxPreviewCache? = null
        Thread { found = MessageDatabase.provide(context).inboxPreviewCacheDao().findByThreadId(threadId) }.apply { start(); join() }
        return found
    }
}
