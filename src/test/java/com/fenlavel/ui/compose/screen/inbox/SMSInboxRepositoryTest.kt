/*
 * Feeds SMS rows for three threads into a fake store and checks that the inbox repository pages
 * threads newest first. The thread list it reads is a fake that builds its rows from that store.
 * Two pages of two threads yield three chats.
 */
package com.fenlavel.ui.compose.screen.inbox

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.Telephony.Sms
import androidx.test.core.app.ApplicationProvider
import app.backfill.FakeSmsStore
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.repository.RecipientRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SMSInboxRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Test stand-in for the phone's thread list (authority "mms-sms"): one thread per SMS thread, its recipient the thread's address. */
    class FakeThreads : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Reads every SMS newest first and keeps each thread's first row, which is its latest
            // message. When a selection argument is given, it keeps only the thread whose id
            // matches that argument.
            val latest = context!!.contentResolver.query(Sms.CONTENT_URI, arrayOf(Sms.THREAD_ID, Sms.ADDRESS, Sms.BODY, Sms.DATE, Sms.READ), null, null, "${Sms.DATE} DESC")!!
                .use { c -> buildList { while (c.moveToNext()) add(listOf(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), c.getInt(4))) } }
                .distinctBy { it[0] }
                .filter { selectionArgs == null || it[0].toString() == selectionArgs[0] }
            // With no projection, the cursor has only an _id column.
            val columns = projection ?: arrayOf("_id")
            return MatrixCursor(columns).apply {
                latest.forEach { (thread, address, body, date, read) ->
                    addRow(columns.map { column ->
                        when (column) {
                            "address" -> address
                            "recipient_ids" -> thread.toString()
                            "snippet" -> body
                            "date" -> date
                            "read" -> read
                            else -> thread
                        }
                    })
                }
            }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    /**
     * Each thread's address is "+1555000" followed by its number, and every message is inserted
     * read.
     */
    private fun receive(thread: Long, body: String, date: Long) = context.contentResolver.insert(Sms.Inbox.CONTENT_URI, ContentValues().apply {
        put(Sms.THREAD_ID, thread); put(Sms.ADDRESS, "+1555000$thread"); put(Sms.BODY, body); put(Sms.DATE, date)
        put(Sms.READ, 1); put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
    })

    @Test
    fun pagesOfThreadsComeNewestFirstAndAThreadLoadedTwiceIsListedOnce() {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        Robolectric.setupContentProvider(FakeThreads::class.java, "mms-sms")
        // The rows are inserted out of date order, so the order seen must come from the dates.
        receive(1, "oldest", 100_000)
        receive(2, "newest", 300_000)
        receive(3, "middle", 200_000)
        // Dispatchers.Unconfined is given as the repository's dispatcher.
        val repository = SMSInboxRepository(InboxPreviewProvider(context), RecipientRepository.getInstance(context), Dispatchers.Unconfined)

        runBlocking(Dispatchers.IO) { repository.paginateBack(2) }
        // The first page of two holds the newest and middle threads.
        assertEquals(listOf("newest", "middle"), repository.chatsFlow.value!!.map { it.preview })

        // The next page starts at the last thread listed, which is not listed again.
        runBlocking(Dispatchers.IO) { repository.paginateBack(2) }
        assertEquals(listOf("newest", "middle", "oldest"), repository.chatsFlow.value!!.map { it.preview })
        // Recipient ids come from the fake's recipient_ids column, which holds the thread id as
        // text; index 1 is thread 3.
        assertEquals("3", repository.chatsFlow.value!![1].recipientIds)
    }
}
