/*
 * Feeds matrix.to URLs as ACTION_VIEW intents to LinkHandlerActivity. For a room link, home is
 * started first so the active session holds the room. The handler must then start
 * RoomDetailActivity with TimelineArgs for the room and the event, and finish. The room screen
 * built from that intent must show the linked message selected. For a user link, the handler stays
 * open and hosts MatrixToBottomSheet with its user fragment.
 */
package im.vector.app.features.link

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.fenlavel.chat.R
import im.vector.app.features.matrixto.MatrixToBottomSheet
import im.vector.app.features.matrixto.MatrixToUserFragment
import im.vector.app.test.awaitMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A matrix.to link, through the program's own graph: a joined room's link opens the room at the linked message; a user's opens the user's sheet. */
@RunWith(RobolectricTestRunner::class)
class LinkHandlerActivityTest {
    private val program = ProgramSession()
    /**
     * Kept in fields so tearDown can destroy the room screen before home, and only the screens
     * that were built.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aLinkToAMessageOfAJoinedRoomOpensTheRoomAtThatMessage() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        // The returned value is used as the linked event's id in the URL and in the expected
        // TimelineArgs.
        val linked = program.sendMessageOnServer(program.session, roomId, "linked", """{"msgtype":"m.text","body":"The linked one"}""")
        // More messages after it than the room screen's first page holds.
        repeat(40) { program.sendMessageOnServer(program.session, roomId, "later$it", """{"msgtype":"m.text","body":"Later $it"}""") }
        home = program.startFromLauncher()
        // Waits until the active session knows the room before the link is opened.
        awaitMain { program.activeSession.getRoom(roomId) != null }
        // The URL's fragment holds the room id followed by the event id.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/$roomId/$linked"))
        val activity = Robolectric.buildActivity(LinkHandlerActivity::class.java, intent).setup().get()

        // The handler has already started the room screen during setup, so its intent is read
        // without waiting.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        assertEquals(TimelineArgs(roomId, linked), opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java))
        assertTrue(activity.isFinishing)
        // The room opens at the linked message (older pages loaded), highlighted.
        val room = Robolectric.buildActivity(RoomDetailActivity::class.java, opened).setup().also { screen = it }.get()
        // awaitTimelineRow finds the row bound to the linked text, and isSelected is how that row
        // shows its highlight.
        awaitMain { room.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "The linked one" }.isSelected }
    }

    @Test
    fun aLinkToAUserOpensTheUsersSheet() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/@bob:localhost"))
        // No home screen is started here, because a user link needs no room.
        val activity = Robolectric.buildActivity(LinkHandlerActivity::class.java, intent).setup().get()

        // A lambda, so each poll looks the sheet up again by the tag it is shown under.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("HA#MatrixToBottomSheet") as MatrixToBottomSheet? }
        awaitMain { sheet()?.childFragmentManager?.findFragmentById(R.id.matrixToFragmentContainer) is MatrixToUserFragment }
        // The handler stays open, since the sheet lives in its fragment manager.
        assertFalse(activity.isFinishing)
    }
}
