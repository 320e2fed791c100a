/*
 * Checks the room screen's sync-error line: it stays hidden while the session syncs, and shows the
 * sync-failed text once the server stops. The room is created before the launcher starts, then
 * opened from home, and the line is found by its view id on each check.
 */
package im.vector.app.features.home.room.detail

import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoom
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room screen's sync line (BeeperTimelineFragmentSetupComposer11212), the room opened from home after the program's start: it tells when the session's sync fails. */
@RunWith(RobolectricTestRunner::class)
class RoomSyncLineTest {

    @Test
    fun theSyncLineTellsWhenTheSyncFails() = ProgramSession().use { program ->
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Garden")
        try {
            // Searched again on each call, because the view may not exist yet or may be replaced
            // while the screen updates.
            fun line() = screen.get().window.decorView.all().firstOrNull { it.id == R.id.syncStateError } as TextView?
            awaitMain { line() != null }
            // Hidden at first: the line must stay out of sight while sync works.
            assertFalse(line()!!.isVisible)

            // The chat server goes away: the program's next sync fails.
            program.server.stop()
            // Stopping the server makes the next sync request fail, and the wait is for the line
            // to react to that failure.
            awaitMain { line()!!.isVisible }
            assertEquals(program.app.getString(R.string.sync_state_failed), line()!!.text.toString())
        } finally {
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            // Idles after the destroys so pending main-thread work does not reach a program the
            // use block is about to close.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
