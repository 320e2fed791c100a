/*
 * Starts the program from its launcher with a room named Lobby and picks Leave from the room's
 * quick actions. It then checks the confirmation dialog, confirms, and waits until the server no
 * longer returns the room's events to the user.
 */
package im.vector.app.features.home.room.list

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.pickQuickAction
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Home's quick actions (the program from its launcher, a long press on a room's row): Leave asks first, then leaves at the server. */
@RunWith(RobolectricTestRunner::class)
class RoomListLeaveTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // Lets the work posted by the destroyed screen run before the session closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun leaveAsksFirstAndOnceConfirmedLeavesTheRoomAtTheServer() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        home.get().pickQuickAction("Lobby", "Leave")
        // Runs the posted work that shows the dialog, so getLatestDialog finds it.
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the message's first line is compared; whatever follows the first newline is
        // ignored.
        assertEquals(program.app.getString(R.string.room_participants_leave_prompt_msg_beeper),
                prompt.findViewById<TextView>(android.R.id.message)!!.text.toString().substringBefore("\n"))
        // Asked, not left yet: the server still shows the room's events to the user.
        program.serverEvents(roomId)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // serverEvents throws once the user has left, so a failed call is the sign that the leave
        // reached the server.
        awaitMain { runCatching { program.serverEvents(roomId) }.isFailure }
        home.pause().stop().destroy()
    }
}
