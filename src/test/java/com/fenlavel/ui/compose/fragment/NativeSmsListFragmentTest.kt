/*
 * Seeds a fake SMS store and thread list with two unread threads, starts home signed in and
 * selects the SMS space. It then polls the SMS list fragment's view model until both chats have
 * loaded, and checks their order and unread flags.
 */
package com.fenlavel.ui.compose.fragment

import android.Manifest
import android.content.ContentValues
import android.provider.Telephony.Sms
import androidx.lifecycle.ViewModelProvider
import app.backfill.FakeSmsStore
import app.space.SpaceSummary
import app.sms.ConversationListState
import com.fenlavel.ui.compose.screen.inbox.SMSInboxRepositoryTest
import com.fenlavel.ui.compose.screen.inbox.SMSInboxViewModel
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home screen's SMS network page, signed in through the program's graph, lists the threads of the phone's SMS store, newest first. */
@RunWith(RobolectricTestRunner::class)
class NativeSmsListFragmentTest {

    @Test
    fun theSmsTabListsThePhonesThreadsNewestFirst() {
        ProgramSession().use { program ->
            shadowOf(program.app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
            Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
            // The thread list is a fake that derives one row per thread from the SMS rows inserted
            // below.
            Robolectric.setupContentProvider(SMSInboxRepositoryTest.FakeThreads::class.java, "mms-sms")
            // Dates grow with the index: thread 1 is at 100000 and thread 2 at 200000, so "on my
            // way" is the newer message and must come first.
            listOf(1L to "see you at noon" , 2L to "on my way").forEachIndexed { i, (thread, body) ->
                program.app.contentResolver.insert(Sms.Inbox.CONTENT_URI, ContentValues().apply {
                    put(Sms.THREAD_ID, thread); put(Sms.ADDRESS, "+1555000$thread"); put(Sms.BODY, body); put(Sms.DATE, 100_000L * (i + 1))
                    // Both messages are unread, so both chats are expected to have hasUnread set.
                    put(Sms.READ, 0); put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
                })
            }

            val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
            // the SMS network, as its drawer entry selects it
            awaitMain { activity.supportFragmentManager.fragments.any { it is HomeDetailFragment } }
            activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().onSpaceSelected(SpaceSummary("!_beeper_androidsms"))
            var state: ConversationListState? = null
            // Polls up to 100 times, 50 ms apart, until the state is Loaded with at least two
            // chats. Once it is, the remaining rounds do nothing; if it never is, the cast below
            // fails.
            repeat(100) {
                if (state !is ConversationListState.Loaded || (state as ConversationListState.Loaded).chats.size < 2) {
                    Thread.sleep(50); ShadowLooper.idleMainLooper()
                    val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()
                    val smsList = home?.childFragmentManager?.fragments?.filterIsInstance<NativeSmsListFragment>()?.singleOrNull()
                    // Fetches the view model scoped to the found fragment, which is the same
                    // instance the fragment holds once it has created one.
                    state = smsList?.let { ViewModelProvider(it)[SMSInboxViewModel::class.java].inboxState.value }
                }
            }
            val chats = (state as ConversationListState.Loaded).chats
            assertEquals(listOf("on my way", "see you at noon"), chats.map { it.lastMessage })
            assertEquals(listOf(true, true), chats.map { it.hasUnread })
        }
    }
}
