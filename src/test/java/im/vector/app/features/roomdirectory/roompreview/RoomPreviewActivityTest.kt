/*
 * Another account makes a public room, and the program is started from its launcher. A
 * RoomPreviewActivity is then opened with preview data giving the room's alias, topic and server.
 * The test waits for the name view to show the alias, checks the topic, taps join, and expects the
 * preview to finish and start RoomDetailActivity.
 */
package im.vector.app.features.roomdirectory.roompreview

import android.content.ComponentName
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import org.robolectric.android.controller.ActivityController
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A room's preview, through the program's own graph: joining it on the chat server stand-in opens the room. */
@RunWith(RobolectricTestRunner::class)
class RoomPreviewActivityTest {
    private val program = ProgramSession()

    /**
     * Kept in a field so tearDown can take home down even when an assertion fails; it stays null
     * if the test stops before starting it.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        // Home is destroyed before the session is closed, so the screen no longer uses it.
        home?.pause()?.stop()?.destroy()
        program.close()
    }

    @Test
    fun theRoomIsJoinedThroughItsServersAndOpened() {
        val roomId = runBlocking { program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Lobby", preset = CreateRoomPreset.PRESET_PUBLIC_CHAT)) }
        // The program from its launcher syncs by itself: the room joined opens once that sync has stored it.
        home = program.startFromLauncher()
        val data = RoomPreviewData(roomId, roomAlias = "#lobby:localhost", topic = "Say hello", homeServers = listOf("localhost"))
        val activity = Robolectric.buildActivity(RoomPreviewActivity::class.java, RoomPreviewActivity.newIntent(program.app, data)).setup().get()
        // The name view shows the alias from the preview data, not the room's name "Lobby".
        awaitMain { activity.findViewById<TextView>(R.id.roomPreviewNameView)?.text.toString() == "#lobby:localhost" }
        assertEquals("Say hello", activity.findViewById<TextView>(R.id.roomPreviewTopicView)!!.text.toString())

        activity.findViewById<TextView>(R.id.roomPreviewJoinButton)!!.performClick()
        // The preview finishes once the join has gone through, and the room screen's intent is
        // read from it next.
        awaitMain { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
    }
}
