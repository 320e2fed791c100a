package im.vector.app.features.home.room.detail

import com.airbnb.mvrx.Mavericks
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opening a room through the program's own graph, signed in against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun openingARoomInjectsTheScreenAndHandsTheRoomToItsTimeline() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val intent = RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()

        assertNotNull(activity.playbackTracker)
        assertEquals(roomId, activity.currentRoomId)
        assertEquals(TimelineArgs(roomId), activity.intent.getParcelableExtra<TimelineArgs>(Mavericks.KEY_ARG))
    }
}
