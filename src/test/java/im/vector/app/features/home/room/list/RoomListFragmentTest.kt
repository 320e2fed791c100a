/*
 * Drives home's room list under Robolectric against a program session and its local server. Each
 * test seeds rooms and messages through a second account or the signed-in session, then polls with
 * awaitMain until the views or the Compose semantics show the expected state. The first test syncs
 * by hand and builds HomeActivity directly, then reads the RecyclerView's rows. The other two
 * start the program from its launcher and read the Compose header above the rows, idling the main
 * looper before every read. The list is measured and laid out by hand before its children are
 * read, because a RecyclerView has no child rows until it is laid out.
 */
package im.vector.app.features.home.room.list

import android.content.ComponentName
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import im.vector.app.test.all
import im.vector.app.test.find
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import im.vector.app.test.composeRoot
import org.gallarel.android.sdk.api.session.room.model.Membership
import im.vector.app.test.texts
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import im.vector.app.test.startFromLauncher
import androidx.preference.PreferenceManager
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.database.MessageDatabase
import com.fenlavel.sms.database.models.InboxMessageStatus
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.writeStore
import im.vector.app.test.activeSession
import im.vector.app.test.askServer
import kotlin.concurrent.thread
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import providers.InboxPreviewProviderHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's room list, signed in through the program's graph: a second account's room with its name and last message, which follows the next sync; a row opens the room. */
@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {

    @Test
    fun homeListsTheRoomsWithTheirLastMessageAndARowOpensItsRoom() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        // Bob invites @alice:localhost, the id of the signed-in session, so that session's
        // joinRoom below finds an invite; the returned id is what the row's click must later
        // carry.
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Lunch", invitedUserIds = listOf("@alice:localhost"))) }
        program.say(bob, roomId, "Noon?")
        runBlocking { program.session.roomService().joinRoom(roomId) }
        // Brings the joined room and its message into the store before HomeActivity is built, so
        // the list can show the row on its first draw.
        program.sync()

        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
        // Each step is null-safe, so row() returns null until both fragments and the list view
        // exist, and the await simply polls again. The row is the laid-out child whose name view
        // reads Lunch, at a fixed 1000 by 3000 pixel size.
        fun row(): View? = activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<RoomListFragment>()?.singleOrNull()?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.roomListView)
                ?.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == "Lunch" }
        // The checks use contains, so extra text around the message body in the subtitle does not
        // fail them.
        fun lastMessage() = row()?.findViewById<TextView>(R.id.subtitleView)?.text?.toString()

        awaitMain { lastMessage()?.contains("Noon?") == true }

        program.say(bob, roomId, "One is better")
        // The explicit sync delivers the second message; the await then waits for the subtitle to
        // change from Noon? to it.
        program.sync()
        awaitMain { lastMessage()?.contains("One is better") == true }

        row()!!.performClick()
        // An await whose condition is already true lets the work posted by the click run before
        // the started intent is read.
        awaitMain { true }
        // Robolectric records the intent rather than starting the activity; nextStartedActivity
        // takes it off that record.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        assertEquals(roomId, opened.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)?.roomId)
    }

    /**
     * No manual sync happens here: the invite, the join and the later message all reach the screen
     * through the session the program restored and syncs itself.
     */
    @Test
    fun anInviteShowsOnHomeAndAcceptingItJoinsTheRoomWhoseMessagesThenArrive() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        // The program starts anew from its launcher: it restores alice's sign-in, whose session syncs by itself.
        val home = program.startFromLauncher()
        val activity = home.get()
        // Created only after the home screen is up, so the invite must arrive through that
        // session's own sync.
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Lunch", invitedUserIds = listOf("@alice:localhost"))) }
        // Unlike row() above, list() uses single() and !!, so it throws instead of returning null
        // when a fragment or the view is missing.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                .filterIsInstance<RoomListFragment>().single().requireView().findViewById<RecyclerView>(R.id.roomListView)!!
                .apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
        // The favourites and invites above the rows, drawn with Compose: let a frame pass before reading them.
        fun invites() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { list().composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode }
        try {
            awaitMain { invites()?.texts()?.contains("Lunch") == true }
            // Shown to the user: the list holding the invite, not the empty state in its place.
            assertTrue(list().isShown)
            // The invite's accept button (the row around it opens the room).
            invites()!!.find { SemanticsActions.OnClick in it.config && "Accept" in it.texts() && "Lunch" !in it.texts() }!!
                    .config[SemanticsActions.OnClick].action!!.invoke()
            // Reads the membership through the graph's active session holder, which is the session
            // the screen uses, rather than through program.session.
            awaitMain { program.graph.activeSessionHolder.get().getActiveSession().roomService().getRoomSummary(roomId)?.membership == Membership.JOIN }
            program.say(bob, roomId, "Noon?")
            // all() covers every view under the list, so the message counts wherever it is drawn
            // in the joined room's row.
            awaitMain { list().all().any { (it as? TextView)?.text?.contains("Noon?") == true } }
        } finally {
            home.pause().stop().destroy()
        }
    }

    /**
     * Two favourite rooms are bridged to the phone's SMS threads 1 and 2. Marking one thread read
     * in the inbox must move its room after the other among the Compose favourites, with sync
     * stopped so that only the inbox can cause the change.
     */
    @Test
    fun aFavouriteSmsChatFollowsTheReadStateOfItsThreadInThePhonesInbox() = ProgramSession().use { program ->
        // The SMS bridge is on; the favourite rooms Ann and Bea bridge the phone's threads 1 and 2, both unread in its inbox.
        PreferenceManager.getDefaultSharedPreferences(program.app).edit().putBoolean(VectorPreferences.SETTINGS_SMS_BRIDGE_ENABLED, true).commit()
        // The names map to room ids in order, so index i later pairs with thread i + 1.
        val rooms = listOf("Ann", "Bea").map { runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = it)) } }
        rooms.forEach { roomId ->
            program.askServer(program.session, "PUT", "user/${program.session.myUserId}/rooms/$roomId/tags/m.favourite", "{}")
            // Raw server requests give each room the favourite tag and an m.bridge state event
            // whose protocol id is android-sms.
            program.askServer(program.session, "PUT", "rooms/$roomId/state/m.bridge/sms", """{"protocol":{"id":"android-sms"}}""")
        }
        program.sync()
        // Writes the thread ids straight into the stored summaries, so Ann gets 1 and Bea gets 2;
        // the !! calls require each summary and its bridge object to exist after the sync.
        program.writeStore { realm -> rooms.forEachIndexed { i, id -> realm.where(RoomSummaryEntity::class.java).equalTo("roomId", id).findFirst()!!.bridge!!.threadID = "${i + 1}" } }
        val inbox = InboxPreviewProviderHolder.getInstance(program.app)
        // Inserts the inbox previews for threads 1 and 2 on a worker thread, keyed sms_1 and
        // sms_2; join waits for both inserts before the program starts.
        thread { (1L..2L).forEach { MessageDatabase.provide(program.app).inboxPreviewCacheDao().insert(InboxPreviewCache(it, "$it", "sms_$it", null, "Hi", 0, InboxMessageStatus.SUCCESS, false)) } }.join()
        val home = program.startFromLauncher()
        // Returns the names Ann and Bea in the order the Compose tree lists them, or null while
        // the tree is absent.
        fun favourites() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let {
            home.get().supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                    .filterIsInstance<RoomListFragment>().single().requireView().findViewById<RecyclerView>(R.id.roomListView)!!
                    .apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                    .composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.filter { it == "Ann" || it == "Bea" }
        }
        try {
            awaitMain { favourites()?.size == 2 }
            val (first, second) = favourites()!!
            // The first one's thread is read on the phone (no sync meanwhile): it goes among the read favourites, after the other.
            program.activeSession.syncService().stop()
            // Marks the first room's own thread read: sms_1 if Ann is first, otherwise Bea's
            // sms_2. For example, Ann, Bea must then become Bea, Ann.
            thread { inbox.markAsRead(program.app, if (first == "Ann") "sms_1" else "sms_2") }.join()
            awaitMain { favourites() == listOf(second, first) }
        } finally {
            home.pause().stop().destroy()
        }
    }

    /**
     * The transaction id is the text's hash, so each distinct text gets its own id. The text goes
     * into the JSON body unescaped, so it must hold no quotes or backslashes.
     */
    private fun ProgramSession.say(who: Session, roomId: String, text: String) {
        sendMessageOnServer(who, roomId, "${text.hashCode()}", """{"msgtype":"m.text","body":"$text"}""")
    }
}
