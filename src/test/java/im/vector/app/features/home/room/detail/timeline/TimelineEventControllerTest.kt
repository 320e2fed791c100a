package im.vector.app.features.home.room.detail.timeline

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageFileItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.NoticeItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.android.controller.ActivityController

/** The room screen's timeline, opened through the program's graph: the room's messages as rows, older ones on scrolling up. */
@RunWith(RobolectricTestRunner::class)
class TimelineEventControllerTest {
    private val program = ProgramSession()

    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        // the screen's timeline watches the store on a thread of its own until its view model is cleared
        program.session.syncService().stop()
        screen?.pause()?.stop()?.destroy()
        // lets the last list updates reach the screen's composition and its frames run before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun theRoomsMessagesShowAsRowsAndScrollingUpLoadsOlderOnes() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        (1..25).forEach { send(roomId, it, """{"msgtype":"m.text","body":"old $it"}""") }
        send(roomId, 26, """{"msgtype":"m.text","body":"Welcome"}""")
        send(roomId, 27, """{"msgtype":"m.notice","body":"Bot says hi"}""")
        send(roomId, 28, """{"msgtype":"m.file","body":"notes.pdf","url":"mxc://localhost/notes"}""")
        program.session.syncService().start()
        awaitMain { program.session.getRoom(roomId)?.timelineService()?.getTimelineEvent(lastEventId(roomId)) != null }

        val intent = RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().also { screen = it }.get()
        val controller = fragment(activity).timelineEventController

        awaitMain { texts(controller).contains("Welcome") }
        assertEquals(listOf("Bot says hi", "Welcome"), texts(controller).take(2))
        assertEquals(listOf("notes.pdf"), controller.adapter.copyOfModels.filterIsInstance<MessageFileItem_>().map { it.filename() })
        assertTrue(texts(controller).none { it == "old 1" })

        // scrolling up to the oldest row loads the older messages, down to the room's creation notice
        val list = activity.window.decorView.findRecycler(controller)!!
        awaitMain {
            list.scrollToPosition(controller.adapter.itemCount - 1)
            // the list sits in a composable, whose frames do not run here: it is laid out again by hand
            list.measure(exactly(list.width), exactly(list.height))
            list.layout(list.left, list.top, list.right, list.bottom)
            texts(controller).contains("old 1")
        }
        assertTrue(controller.adapter.copyOfModels.filterIsInstance<NoticeItem_>().isNotEmpty())
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun texts(controller: TimelineEventController) =
            controller.adapter.copyOfModels.filterIsInstance<MessageTextItem_>().map { it.message().toString() }

    private fun fragment(activity: FragmentActivity): BeeperTimelineFragment {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        var found: BeeperTimelineFragment? = null
        awaitMain {
            found = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BeeperTimelineFragment>().firstOrNull()
            found != null
        }
        return found!!
    }

    private fun View.findRecycler(controller: TimelineEventController): RecyclerView? =
            (this as? RecyclerView)?.takeIf { it.adapter == controller.adapter }
                    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findRecycler(controller) } }

    private val sent = mutableMapOf<String, String>()

    private fun lastEventId(roomId: String) = sent.getValue(roomId)

    private fun send(roomId: String, txn: Int, content: String) {
        sent[roomId] = program.sendMessageOnServer(program.session, roomId, "t$txn", content)
    }
}
