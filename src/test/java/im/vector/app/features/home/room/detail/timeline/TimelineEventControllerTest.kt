/*
 * Drives the room screen's timeline in the program started from the launcher. In each test, rooms
 * are made by other accounts on the server, joined by the user, filled with events, then opened
 * from home. What the timeline holds is read from the controller's adapter models and, where it
 * matters, from the rows laid out as views. Covered are message kinds and loading older history,
 * day separators and merged membership changes, the readers row and its sheet, and an encrypted
 * message. Each test stores its activity controllers in home and screen for tearDown, and
 * fragment() waits until the timeline fragment shows up among nested fragments.
 */
package im.vector.app.features.home.room.detail.timeline

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.epoxy.items.LoadingItem
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet
import im.vector.app.features.home.room.detail.timeline.item.DaySeparatorItem_
import im.vector.app.features.home.room.detail.timeline.item.MergedSimilarEventsItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageFileItem_
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptsItem_
import im.vector.app.test.all
import im.vector.app.test.askServer
import im.vector.app.test.awaitTimelineRow
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.NoticeItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.android.controller.ActivityController

/**
 * The room screen's timeline, opened from home (alice's program from the launcher, its own sync bringing bob's room):
 * the room's messages as rows, older ones on scrolling up.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineEventControllerTest {
    private val program = ProgramSession()

    /**
     * Nullable so tearDown destroys only what a test started, the room screen before home.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // lets the last list updates reach the screen's composition and its frames run before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun theRoomsMessagesShowAsRowsAndScrollingUpLoadsOlderOnes() {
        val bob = program.otherAccount("bob")
        // Bob creates the room inviting the user, whose session then joins it; the block yields
        // the room id.
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        fun send(txn: Int, content: String) = program.sendMessageOnServer(bob, roomId, "t$txn", content)
        (1..25).forEach { send(it, """{"msgtype":"m.text","body":"old $it"}""") }
        send(26, """{"msgtype":"m.text","body":"Welcome"}""")
        send(27, """{"msgtype":"m.notice","body":"Bot says hi"}""")
        send(28, """{"msgtype":"m.file","body":"notes.pdf","url":"mxc://localhost/notes"}""")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()
        // fragment() waits until the timeline fragment exists; its controller holds the models.
        val controller = fragment(activity).timelineEventController

        awaitMain { texts(controller).contains("Welcome") }
        // The m.notice also becomes a text model, so the first two text models, newest first, are
        // the notice and then Welcome.
        assertEquals(listOf("Bot says hi", "Welcome"), texts(controller).take(2))
        // The m.file message becomes a file model named after its body.
        assertEquals(listOf("notes.pdf"), controller.adapter.copyOfModels.filterIsInstance<MessageFileItem_>().map { it.filename() })
        // before any scroll the screen shows the newest messages, not the oldest one (loaded or not)
        val list = activity.window.decorView.findRecycler(controller)!!
        // Remeasured exactly to its current size, so its children are the rows on screen.
        list.measure(exactly(list.width), exactly(list.height))
        list.layout(list.left, list.top, list.right, list.bottom)
        assertTrue(list.all().none { (it as? TextView)?.text?.toString() == "old 1" })

        // scrolling up to the oldest row loads the older messages, down to the room's creation notice
        awaitMain {
            // Models run newest first, so position itemCount - 1 is the oldest loaded end.
            list.scrollToPosition(controller.adapter.itemCount - 1)
            // the list sits in a composable, whose frames do not run here: it is laid out again by hand
            list.measure(exactly(list.width), exactly(list.height))
            list.layout(list.left, list.top, list.right, list.bottom)
            texts(controller).contains("old 1")
        }
        // At least one notice model must be present once the start of the room is loaded.
        assertTrue(controller.adapter.copyOfModels.filterIsInstance<NoticeItem_>().isNotEmpty())
    }

    @Test
    fun messagesOfTwoDaysHaveADaySeparatorEachAndTheJoinsOneMergedRowThatATapExpands() {
        val bob = program.otherAccount("bob")
        // Two more accounts, so that together with the user there are three invites and three
        // joins.
        val others = listOf("carl", "dan").map { program.otherAccount(it) }
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId) + others.map { it.myUserId }))
                    .also { id -> (others + program.session).forEach { it.roomService().joinRoom(id) } }
        }
        // 86 400 000 ms is one day, so this timestamp falls on the previous day.
        val yesterday = System.currentTimeMillis() - 86_400_000L
        // Sent by a raw call with a ts parameter so that the server stamps the event with that
        // time; t1 is its transaction id.
        program.askServer(bob, "PUT", "rooms/$roomId/send/m.room.message/t1?ts=$yesterday", """{"msgtype":"m.text","body":"Yesterday's news"}""")
        program.sendMessageOnServer(bob, roomId, "t2", """{"msgtype":"m.text","body":"Today's news"}""")
        val activity = open()
        val controller = fragment(activity).timelineEventController
        awaitMain { texts(controller).contains("Yesterday's news") }

        // newest first: each day's separator over its first event, the oldest one over yesterday's message
        val models = controller.adapter.copyOfModels
        val days = models.filterIsInstance<DaySeparatorItem_>().map { it.formattedDay() }
        // Exactly two distinct day labels: one for today and one for yesterday.
        assertEquals(2, days.toSet().size)
        // The last model that is not a loading item, the oldest end, must be the separator of the
        // older day.
        assertEquals(days.last(), (models.last { it !is LoadingItem } as DaySeparatorItem_).formattedDay())
        // With one loading item at the end of n models, the separator is at n - 2 and yesterday's
        // message at n - 3, which is what size - 2 - 1 gives.
        assertEquals("Yesterday's news", (models[models.size - 2 - models.count { it is LoadingItem }] as MessageTextItem_).message().toString())
        // the three invites and three joins: one row
        val merged = activity.awaitTimelineRow { it is MergedSimilarEventsItem_ }
        assertEquals(1, models.count { it is MergedSimilarEventsItem_ })
        // The header counts the six events it merges.
        assertEquals("6 membership changes", merged.findViewById<TextView>(R.id.mergedHeaderSummary)!!.text.toString())
        // Count of notice models before expanding; a tap must add one notice for each of the six
        // merged events.
        val notices = models.count { it is NoticeItem_ }

        merged.performClick()
        awaitMain { controller.adapter.copyOfModels.count { it is NoticeItem_ } == notices + 6 }
    }

    @Test
    fun theReadersRowUnderAMessageListsBobAndATapOpensTheReadReceiptsSheet() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Bob's message id, which his read marker then points at.
        val hello = program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.text","body":"Hello"}""")
        program.sendMessageOnServer(program.session, roomId, "t2", """{"msgtype":"m.text","body":"Hi bob"}""")
        // Bob's read marker on Hello gives that message a readers row.
        program.askServer(bob, "POST", "rooms/$roomId/read_markers", """{"m.read":"$hello"}""")
        val activity = open()

        val readers = activity.awaitTimelineRow { (it as? ReadReceiptsItem_)?.eventId() == hello }
        // Readers show as avatars whose content descriptions are their names; only bob's may be
        // visible.
        assertEquals(listOf("bob"), readers.all().filterIsInstance<ImageView>().filter { it.isVisible }.map { it.contentDescription.toString() })
        readers.performClick()

        var sheet: DisplayReadReceiptsBottomSheet? = null
        awaitMain {
            // The sheet is searched for in the activity's fragments and in their direct children.
            sheet = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .filterIsInstance<DisplayReadReceiptsBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        // measure(0, 0) leaves the list unconstrained, then layout gives it 1000 by 2000 so that
        // its rows are created.
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // distinct allows the name to appear in more than one view.
        assertEquals(listOf("bob"), list.all().mapNotNull { it.findViewById<TextView>(R.id.readReceiptName)?.text?.toString() }.distinct())
    }

    @Test
    fun anEncryptedMessageShowsTheEncryptedRowFromItsSender() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Sent with the m.room.encrypted type; the row must show the encrypted placeholder with
        // bob as sender.
        program.sendMessageOnServer(bob, roomId, "t1", """{"algorithm":"m.megolm.v1.aes-sha2","ciphertext":"AwgAEnACgAkL","session_id":"s1",
                "sender_key":"k1","device_id":"D1"}""", "m.room.encrypted")
        val activity = open()

        val row = activity.awaitTimelineRow { it is MessageTextItem_ }
        assertEquals("Encrypted message", row.findViewById<TextView>(R.id.messageTextView)!!.text.toString())
        assertEquals("bob", row.findViewById<TextView>(R.id.messageMemberNameView)!!.text.toString())
    }

    /** The room screen, opened from home in the program started from the launcher, whose own sync brings the room. */
    private fun open(): RoomDetailActivity {
        home = program.startFromLauncher()
        return home!!.get().openRoom("Lobby").also { screen = it }.get()
    }

    /**
     * An exact MeasureSpec, used to remeasure the list to the bounds it already has.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Bodies of all text models, in adapter order, which is newest first.
     */
    private fun texts(controller: TimelineEventController) =
            controller.adapter.copyOfModels.filterIsInstance<MessageTextItem_>().map { it.message().toString() }

    private fun fragment(activity: FragmentActivity): BeeperTimelineFragment {
        // Local recursion: this fragment, then all of its nested child fragments.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        var found: BeeperTimelineFragment? = null
        // Retried until a timeline fragment is found anywhere in that tree.
        awaitMain {
            found = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BeeperTimelineFragment>().firstOrNull()
            found != null
        }
        return found!!
    }

    /**
     * Depth-first search of the view tree for the RecyclerView whose adapter is the controller's;
     * null when there is none.
     */
    private fun View.findRecycler(controller: TimelineEventController): RecyclerView? =
            (this as? RecyclerView)?.takeIf { it.adapter == controller.adapter }
                    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findRecycler(controller) } }
}
