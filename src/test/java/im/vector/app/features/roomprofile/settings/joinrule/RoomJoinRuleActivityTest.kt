/*
 * Tests the join rule screen: openJoinRule walks from the launcher through a room's profile, taps
 * Who can join and builds the activity from the intent the profile started. Every opened
 * controller goes into one list, which the teardown destroys in reverse. Rows are read by laying a
 * list out by hand, and rules pairs each rule title with whether its icon is set, which marks the
 * chosen rule. Each test taps a rule or a space and waits for the next join rules event on the
 * server.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openRoomProfile
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.tapRow
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Choosing who can join (members of one of the user's spaces too) as the user does (the program from its launcher, home's
 * row of the room its sync brought, Settings, the profile's "Who can join"); the new rule reaches the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoomJoinRuleActivityTest {
    private val program = ProgramSession()
    /**
     * Every controller opened, in order, so teardown can wind them down newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /** The join rule screen of the room [name], from the launcher, home's row, Settings and the profile's "Who can join". */
    private fun openJoinRule(name: String): RoomJoinRuleActivity {
        val home = program.startFromLauncher().also { opened += it }
        val profile = home.get().openRoomProfile(name).also { opened += it }.get()
        profile.tapRow("Who can join")
        // Robolectric records a started intent instead of launching it, so the test waits for the
        // intent and builds the activity from it.
        awaitMain { shadowOf(profile).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(RoomJoinRuleActivity::class.java, shadowOf(profile).nextStartedActivity).setup().also { opened += it }.get()
    }

    @Test
    fun theRoomsRuleIsCheckedAndAPickedOneIsSent() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val activity = openJoinRule("Lobby")
        // Waits until some rule is marked, since none is until the room's rule loads.
        awaitMain { rules(activity).any { it.second } }
        // The new room's rule shows as Only people invited, and only that one is marked.
        assertEquals(listOf("Only people invited" to true, "Anyone" to false), rules(activity))

        val before = program.serverEvents(roomId).size
        rows(activity).first { it.findViewById<TextView>(R.id.actionTitle)?.text == "Anyone" }.performClick()
        // Anyone is sent as public, with no allow list.
        assertEquals(mapOf("join_rule" to "public"), program.awaitServerEvent(roomId, before, "m.room.join_rules"))
        // The marks move only after the change comes back, so this is awaited.
        awaitMain { rules(activity) == listOf("Only people invited" to false, "Anyone" to true) }
    }

    @Test
    fun membersOfASpaceChosenAmongTheUsersSpacesMayJoin() {
        val (garden, lobby) = runBlocking {
            // The rooms are created in list order, so destructuring gives the space's id first and
            // the room's second.
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Lobby")).map { program.session.roomService().createRoom(it) }
        }
        val activity = openJoinRule("Lobby")
        // Four rows are expected; the last one opens the choice of spaces.
        awaitMain { rows(activity).size == 4 }

        rows(activity).last().performClick()
        // The spaces are in a second list on the same activity, read through genericRecyclerView.
        awaitMain { rows(activity, R.id.genericRecyclerView).any { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Garden" } }
        val before = program.serverEvents(lobby).size
        rows(activity, R.id.genericRecyclerView).first { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Garden" }.performClick()
        // Tapping the space sends restricted with one membership entry naming the space's id.
        assertEquals(mapOf("join_rule" to "restricted", "allow" to listOf(mapOf("type" to "m.room_membership", "room_id" to garden))),
                program.awaitServerEvent(lobby, before, "m.room.join_rules"))
    }

    @Test
    fun aSpaceLeftInTheRulesOfARoomNoLongerRestrictedIsNotTickedAndATapOnItAllowsItsMembers() {
        val (garden, lobby) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Lobby")).map { program.session.roomService().createRoom(it) }
        }
        // Lobby was restricted to Garden's members, then made invite only: its rules keep the spaces they allowed.
        val allowGarden = listOf(mapOf("type" to "m.room_membership", "room_id" to garden))
        // Set straight on the server so the room starts invite only while its content still lists
        // the space.
        program.askServer(program.session, "PUT", "rooms/$lobby/state/m.room.join_rules", """{"join_rule":"invite","allow":[{"type":"m.room_membership","room_id":"$garden"}]}""")
        val activity = openJoinRule("Lobby")
        awaitMain { rows(activity).size == 4 }

        rows(activity).last().performClick()
        // A local function, so each call reads the list afresh after it changes.
        fun gardenRow() = rows(activity, R.id.genericRecyclerView).firstOrNull { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Garden" }
        awaitMain { gardenRow() != null }
        // The space is not ticked, although the stored rules list it, because the rule is not
        // restricted.
        assertFalse(gardenRow()!!.findViewById<CheckBox>(R.id.roomSelectionCheckBox)!!.isChecked)
        val before = program.serverEvents(lobby).size
        gardenRow()!!.performClick()
        // The tap sends restricted with the same allow list the rules already held.
        assertEquals(mapOf("join_rule" to "restricted", "allow" to allowGarden), program.awaitServerEvent(lobby, before, "m.room.join_rules"))
    }

    /**
     * Rows without an action title drop out; the !! fails the test if a titled row has no icon
     * view.
     */
    private fun rules(activity: RoomJoinRuleActivity) = rows(activity).mapNotNull { row ->
        row.findViewById<TextView>(R.id.actionTitle)?.let { it.text.toString() to (row.findViewById<ImageView>(R.id.actionIconImageView)!!.drawable != null) }
    }

    private fun rows(activity: RoomJoinRuleActivity, listId: Int = R.id.roomSettingsRecyclerView): List<View> {
        // Empty when the list is not in the activity yet, so awaits can poll before it appears.
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Measured and laid out by hand at 1000 by 3000 so the list binds rows to read; rows below
        // that height are not created.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
