/*
 * Drives the room notification page end to end: a room is created through the session, marked
 * encrypted with a raw state request, then reached from the launcher through its profile to the
 * Notifications page. The ticked option is read from the rows whose helper text carries a start
 * drawable, None is tapped, and the push rules account data the session then holds is checked. The
 * activity controllers are kept in fields so the teardown can wind them down before the program is
 * closed.
 */
package im.vector.app.features.roomprofile.notifications

import android.os.Looper
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.openPage
import im.vector.app.test.openRoomProfile
import im.vector.app.test.rows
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
import java.time.Duration

/**
 * The room's notification page as its user opens it (the program from its launcher, home's row of the room its sync
 * brought, Settings, the profile's "Notifications"); the picked state is set on the chat server stand-in's push rules,
 * and the page shows it once the program's sync brings those rules back into the session's store.
 */
@RunWith(RobolectricTestRunner::class)
class RoomNotificationSettingsFragmentTest {
    private val program = ProgramSession()
    /**
     * Null until the test launches home; the teardown's safe calls skip whatever was never opened.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        // The profile is wound down before home, the reverse of their opening order.
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Lets main looper work posted during destruction run, up to one simulated second, before
        // the program is closed under it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun anEncryptedRoomsStateIsCheckedAndAPickedOneIsSet() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        // Sent straight to the server, not through the page, so the room is encrypted before the
        // page first loads and the footer shows the encryption notice checked below.
        program.askServer(program.session, "PUT", "rooms/$roomId/state/m.room.encryption", """{"algorithm":"m.megolm.v1.aes-sha2"}""")
        home = program.startFromLauncher()
        profile = home!!.get().openRoomProfile("Lobby")
        val fragment = profile!!.get().openPage("Notifications", RoomNotificationSettingsFragment::class.java)
        // The ticked row appears only once the rules reach the page, so the wait must come before
        // the exact comparison.
        awaitMain { checked(fragment).isNotEmpty() }
        assertEquals(listOf("All messages"), checked(fragment))
        assertEquals(program.app.getString(R.string.room_settings_room_notifications_encryption_notice),
                fragment.rows(height = 3000).firstNotNullOf { it.findViewById<TextView>(R.id.notificationsFooterText) }.text.toString())

        // The None row is found by its helper text, not by position, then tapped.
        fragment.rows(height = 3000).first { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "None" }.performClick()
        awaitMain { checked(fragment) == listOf("None") }
        // The override rule for this room is the one whose rule_id is the room id; single fails
        // the test if the account data holds none or more than one.
        val override = program.activeSession.accountDataService().getUserAccountDataEvents(setOf("m.push_rules")).single()
                .content!!["global"].let { (it as Map<*, *>)["override"] as List<*> }.map { it as Map<*, *> }.single { it["rule_id"] == roomId }
        // Picking None must store dont_notify as the rule's only action.
        assertEquals(listOf("dont_notify"), override["actions"])
    }

    /**
     * A row counts as ticked when its helper text has a start drawable (index 0 of the relative
     * compound drawables); the result keeps row order and is empty while nothing is ticked.
     */
    private fun checked(fragment: RoomNotificationSettingsFragment) = fragment.rows(height = 3000)
            .mapNotNull { it.findViewById<TextView>(R.id.settings_helper_text) }
            .filter { it.compoundDrawablesRelative[0] != null }
            .map { it.text.toString() }
}
