/*
 * Runs the SMS conversation view model against a fake SMS store with a fixed clock and the UTC
 * zone. It checks day grouping, the first unread message, paging older messages in, and a message
 * that arrives while a forward page loads. Each test polls state through await, and the last one
 * holds the MMS query open with a latch provider to force that overlap.
 */
package com.fenlavel.ui.compose.screen.conversation

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.Telephony.Sms
import androidx.test.core.app.ApplicationProvider
import app.backfill.FakeSmsStore
import app.sms.SmsConversationSummary
import app.time.Clock
import app.ui.text.ConversationState
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import im.vector.app.core.date.AbbrevDateFormatterProvider
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatterProviders
import im.vector.app.core.date.DefaultDateFormatterProvider
import im.vector.app.core.date.VectorDateFormatter
import im.vector.app.core.resources.LocaleProvider
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SMSConversationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        // UTC makes at() and the formatter's day boundaries the same on any host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
    }

    /**
     * Returns millis for the given hour on the given December day in the default zone; clear()
     * first zeroes the minutes, seconds and millis.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, day, hour, 0) }.timeInMillis

    /**
     * Inserts an inbound message in thread 42 and returns its row id, which the view model's keys
     * use as "sms_<id>".
     */
    private fun receive(body: String, date: Long, read: Boolean) = context.contentResolver.insert(Sms.Inbox.CONTENT_URI, ContentValues().apply {
        put(Sms.THREAD_ID, 42L); put(Sms.ADDRESS, "+15551234567"); put(Sms.BODY, body); put(Sms.DATE, date)
        put(Sms.READ, if (read) 1 else 0); put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
    })!!.lastPathSegment

    @Test
    fun theThreadIsShownByDayFromItsFirstUnreadMessageWhichReadingMarksRead() {
        val first = receive("hi", at(13, 9), read = true)
        val second = receive("still there?", at(13, 10), read = true)
        val third = receive("see you", at(14, 8), read = false)
        val localeProvider = LocaleProvider(context.resources)
        val formatter = VectorDateFormatter(context, localeProvider,
            DateFormatterProviders(DefaultDateFormatterProvider(context, localeProvider), AbbrevDateFormatterProvider(localeProvider)),
            object : Clock { override fun epochMillis() = at(15, 12) })
        val read = mutableListOf<Message>()
        val summary = SmsConversationSummary(42, "Ann", "see you", at(14, 8), "A", null, null, true, emptyList())

        // The final lambda records each message the view model reports as read.
        val viewModel = SMSConversationViewModel(summary, MessageProvider(context), InboxPreviewProvider(context), formatter) { read += it }
        val loaded = await { viewModel.state.value as? ConversationState.Loaded }

        val day13 = formatter.format(at(13, 9), DateFormatKind.TIMELINE_DAY_DIVIDER)
        val day14 = formatter.format(at(14, 8), DateFormatKind.TIMELINE_DAY_DIVIDER)
        // The two day labels must differ, or their header keys could not be told apart.
        assertNotEquals(day13, day14)
        // Each day's header comes before that day's messages, which run oldest first.
        assertEquals(listOf(day13, "sms_$first", "sms_$second", day14, "sms_$third"), loaded.itemKeys)
        assertEquals("sms_$third", loaded.unreadId)
        assertEquals(1, loaded.unreadCount)

        viewModel.markMessagesAsRead(context, "sms_$third")
        assertEquals("see you", await { read.firstOrNull() }.text)
        // Reads the row back from the store by its id to check that it was marked read there too.
        assertEquals(true, MessageProvider(context).smsProvider.getMessage(Sms.CONTENT_URI.buildUpon().appendPath(third).build())!!.is_read)
    }

    @Test
    fun anOlderPageGoesAboveTheLoadedMessages() {
        val ids = (0..12).map { receive("m$it", at(13, it), read = true) }
        val locale = LocaleProvider(context.resources)
        val formatter = VectorDateFormatter(context, locale,
            DateFormatterProviders(DefaultDateFormatterProvider(context, locale), AbbrevDateFormatterProvider(locale)),
            object : Clock { override fun epochMillis() = at(15, 12) })
        val summary = SmsConversationSummary(42, "Ann", "m12", at(13, 12), "A", null, null, true, emptyList())
        val viewModel = SMSConversationViewModel(summary, MessageProvider(context), InboxPreviewProvider(context), formatter) {}
        // The 13 keys are one day header and the 12 newest messages, so m0 is left for the older
        // page.
        await { (viewModel.state.value as? ConversationState.Loaded)?.takeIf { it.itemKeys.size == 13 } }

        viewModel.onScrolledToTheTop()
        val keys = await { (viewModel.state.value as ConversationState.Loaded).itemKeys.takeIf { it.size == 14 } }
        // After the older page loads, dropping the header leaves all 13 ids oldest first, with m0
        // on top.
        assertEquals(ids.map { "sms_$it" }, keys.drop(1))
    }

    @Test
    fun aMessageThatArrivesWhileAForwardPageLoadsIsLoadedOnceThatPageIsDone() {
        val first = receive("hi", at(13, 9), read = true)
        // Until release is replaced, this MMS provider answers at once, so the initial load below
        // is not held.
        Robolectric.setupContentProvider(HeldMms::class.java, "mms")
        val locale = LocaleProvider(context.resources)
        val formatter = VectorDateFormatter(context, locale,
            DateFormatterProviders(DefaultDateFormatterProvider(context, locale), AbbrevDateFormatterProvider(locale)),
            object : Clock { override fun epochMillis() = at(15, 12) })
        val summary = SmsConversationSummary(42, "Ann", "hi", at(13, 9), "A", null, null, true, emptyList())
        val viewModel = SMSConversationViewModel(summary, MessageProvider(context), InboxPreviewProvider(context), formatter) {}
        await { (viewModel.state.value as? ConversationState.Loaded)?.takeIf { it.itemKeys.size == 2 } }
        // Counted down when the view model logs that a second forward load was queued behind the
        // running one.
        val owed = CountDownLatch(1)
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message == "enqueue forward pagination request") owed.countDown()
            }
        }
        Timber.plant(tree)
        try {
            HeldMms.release = CountDownLatch(1)
            // Starts a forward page whose MMS query now blocks on release.
            viewModel.onConversationChanged()
            await { HeldMms.waiting.takeIf { it } }
            // Asked again while the first page is held, the view model should queue a further
            // request.
            viewModel.onConversationChanged()
            await { true.takeIf { owed.count == 0L } }
            // This message arrives after the running page began its queries, so only the queued
            // page can pick it up.
            val second = receive("still there?", at(13, 10), read = true)
            HeldMms.release.countDown()

            val keys = await { (viewModel.state.value as ConversationState.Loaded).itemKeys.takeIf { it.size == 3 } }
            assertEquals(listOf("sms_$first", "sms_$second"), keys.drop(1))
        } finally {
            Timber.uproot(tree)
            // Releases a held query even if an assertion failed, so no loader stays blocked.
            HeldMms.release.countDown()
        }
    }

    /** The phone's MMS store, empty, whose queries wait for [release] once it is set: a forward page held mid-load. */
    class HeldMms : ContentProvider() {
        companion object {
            /**
             * Volatile because these are shared between the test thread and the thread running the
             * provider's query.
             */
            @Volatile var release = CountDownLatch(0)
            @Volatile var waiting = false
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? =
            null.also { waiting = release.count > 0; release.await() }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    /**
     * Idles the main looper and returns the first non-null value. It tries 100 times, 50 ms apart
     * (about five seconds), before failing.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
