package im.vector.app.features.home.room.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A room opened through the program's own graph, signed in against the chat server stand-in: a typed message is sent. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // lets the timeline's last update reach the screen's composition and its frames run before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aTypedMessageIsSentToTheRoomAndTheComposerEmpties() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val intent = RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()
        val before = program.serverEvents(roomId).size

        awaitMain { composer(activity.window.decorView) != null }
        composer(activity.window.decorView)!!.setText("Hello room")
        activity.clickNode { "Send" in it.descriptions() }

        assertEquals(mapOf("msgtype" to "m.text", "body" to "Hello room"), program.awaitServerEvent(roomId, before, "m.room.message"))
        // and shows in the room's timeline
        val rows = { activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single().timelineEventController.adapter.copyOfModels }
        awaitMain { rows().filterIsInstance<MessageTextItem_>().any { it.message().toString() == "Hello room" } }
        awaitMain { composer(activity.window.decorView)!!.text.isEmpty() }
    }

    private fun composer(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composer(group.getChildAt(it)) } }
}
