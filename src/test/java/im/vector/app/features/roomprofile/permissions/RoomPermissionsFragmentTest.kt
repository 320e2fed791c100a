/*
 * Checks the room's roles and permissions page: a room created by the session is opened from the
 * launcher through its profile, the page is read as a list of helper texts, and the role shown for
 * each permission is compared with a new room's defaults. Tapping the ban row opens a dialog whose
 * first item is picked; the test then waits for a new power levels event on the server and for the
 * row to show the new role. Teardown winds the profile and home down before closing the program.
 */
package im.vector.app.features.roomprofile.permissions

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openPage
import im.vector.app.test.openRoomProfile
import im.vector.app.test.rows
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The room's permissions page as its user opens it (the program from its launcher, home's row of the room its sync
 * brought, Settings, the profile's "Roles and permissions"); a picked role reaches the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPermissionsFragmentTest {
    private val program = ProgramSession()
    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun eachPermissionShowsItsRoleAndAPickedRoleIsSentInThePowerLevels() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        home = program.startFromLauncher()
        profile = home!!.get().openRoomProfile("Lobby")
        val fragment = profile!!.get().openPage("Roles and permissions", RoomPermissionsFragment::class.java)
        // More than eight texts means both groups compared below are present; fewer would make
        // drop and take compare partial lists.
        awaitMain { texts(fragment).size > 8 }
        // The first text is skipped, so indices 1 to 5 hold these five permissions; the room name
        // and avatar ones sit at indices 8 and 9.
        assertEquals(listOf("Send messages: Default", "Invite users: Default", "Change settings: Moderator", "Remove users: Moderator", "Ban users: Moderator"), texts(fragment).drop(1).take(5))
        assertEquals(listOf("Change the room name: Moderator", "Change the room avatar: Moderator"), texts(fragment).drop(8).take(2))

        // The room's event count before the tap marks where the awaited power levels event must
        // come after, so events from the room's creation do not count.
        val before = program.serverEvents(roomId).size
        fragment.rows().first { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "Ban users: Moderator" }.performClick()
        // Runs the posted work so the role dialog exists before it is fetched.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Item 0 of the dialog's list is the role expected to be Admin: the sent event sets ban to
        // 100 and the row then reads Admin.
        val sent = program.awaitServerEvent(roomId, before, "m.room.power_levels")
        assertEquals(100L, (sent["ban"] as Number).toLong())
        // The user's own level in users must still be 100, so the change did not lower the sender.
        assertEquals(100L, ((sent["users"] as Map<*, *>)[program.session.myUserId] as Number).toLong())
        // Awaited rather than asserted at once, since the row is redrawn some time after the tap.
        awaitMain { "Ban users: Admin" in texts(fragment) }
    }

    /**
     * Rows without a helper text view drop out, so the indices used above count only rows that
     * have one.
     */
    private fun texts(fragment: RoomPermissionsFragment) = fragment.rows().mapNotNull { it.findViewById<TextView>(R.id.settings_helper_text)?.text?.toString() }
}
