/*
 * Each test creates a room and reaches the invite screen through openInviteScreen. It types into
 * the search field, then picks and submits through pickAndInvite, and reads the room's events back
 * from the server. Controllers of home and the room profile are collected in screens as they are
 * built; tearDown destroys them newest first, idles the main looper and closes the session. Rows
 * of the profile and invite screens come from the shared rows helper, and those of home's list and
 * the quick actions sheet come from the local list helper.
 */
package im.vector.app.features.invite

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.find
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Inviting people from the room's profile, reached from home's room list (a long press, then Settings) in the program
 * started from the launcher: a user typed in is found in the chat server stand-in's user directory, picked and invited;
 * a typed e-mail address is offered as a row of its own and invited by e-mail, a text that is no address is not.
 */
@RunWith(RobolectricTestRunner::class)
class InviteUsersToRoomActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // Newest first, so the profile screen goes before the home screen that started it.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aUserFoundByTypingIsInvitedToTheRoom() {
        program.otherAccount("bob")
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val activity = openInviteScreen()
        // The upper-case term must still find bob.
        search(activity, "BO")
        awaitMain { rows(activity.window.decorView).any { it.text(R.id.userDirectoryUserName) == "bob" } }
        pickAndInvite(activity, "bob")

        // Bob's last member event is the one checked, since his membership state can appear more
        // than once.
        val member = program.serverEvents(roomId).last { it["type"] == "m.room.member" && it["state_key"] == "@bob:localhost" }
        assertEquals("invite", (member["content"] as Map<*, *>)["membership"])
    }

    @Test
    fun aTypedAddressIsOfferedAndInvitedByEmailAndATextThatIsNoAddressIsNot() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val activity = openInviteScreen()
        search(activity, "carol@example")
        // carol@example is not taken as an address: only an info row saying no user was found
        // appears, and the next line checks that no user rows are shown.
        awaitMain { rows(activity.window.decorView).any { it.text(R.id.settings_item_information) == "No user found for “carol@example”" } }
        assertEquals(emptyList<String>(), rows(activity.window.decorView).mapNotNull { it.text(R.id.userDirectoryUserName) })
        // With a full domain, the same text becomes a row of its own, named by the address.
        search(activity, "carol@example.org")
        awaitMain { rows(activity.window.decorView).any { it.text(R.id.userDirectoryUserName) == "carol@example.org" } }
        pickAndInvite(activity, "carol@example.org")

        // Exactly one third-party invite must exist, and its display_name is the invited address.
        val invite = program.serverEvents(roomId).single { it["type"] == "m.room.third_party_invite" }
        assertEquals("carol@example.org", (invite["content"] as Map<*, *>)["display_name"])
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Home's room "Lobby", a long press, Settings, then the profile's "Invite people": the invite screen. */
    private fun openInviteScreen(): InviteUsersToRoomActivity {
        val home = program.startFromLauncher().also { screens += it }
        // A lambda, so every call looks the fragment up again and yields null while it is missing.
        val roomList = { home.get().supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<RoomListFragment>()?.singleOrNull() }
        awaitMain { list(roomList()?.view).any { it.text(R.id.roomNameView) == "Lobby" } }
        list(roomList()?.view).first { it.text(R.id.roomNameView) == "Lobby" }.performLongClick()
        val sheet = { roomList()!!.childFragmentManager.fragments.filterIsInstance<RoomListQuickActionsBottomSheet>().singleOrNull()?.view }
        awaitMain { list(sheet()).any { it.text(R.id.quickActionTitleView) == "Settings" } }
        list(sheet()).first { it.text(R.id.quickActionTitleView) == "Settings" }.performClick()
        // peek leaves the intent in place, so nextStartedActivity can take it on the next line.
        awaitMain { shadowOf(home.get()).peekNextStartedActivity() != null }
        // Robolectric only records the started intent, so the profile screen is built from it by
        // hand; the invite screen is built the same way below.
        val profileScreen = Robolectric.buildActivity(RoomProfileActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        screens += profileScreen
        val profile = profileScreen.get()
        // Waits for more than one row in the profile's list before looking for the single Invite
        // people action.
        awaitMain { rows(profile.window.decorView, R.id.matrixProfileRecyclerView).size > 1 }
        rows(profile.window.decorView, R.id.matrixProfileRecyclerView).single { it.text(R.id.actionTitle) == "Invite people" }.performClick()

        val activity = Robolectric.buildActivity(InviteUsersToRoomActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // Waits for the first row, which holds the search field that search() types into.
        awaitMain { rows(activity.window.decorView).isNotEmpty() }
        return activity
    }

    /**
     * Typing is done by setting the text of the edit field in the first row.
     */
    private fun search(activity: InviteUsersToRoomActivity, term: String) =
            rows(activity.window.decorView)[0].findViewById<EditText>(R.id.formTextInputTextInputEditText)!!.setText(term)

    /** Picks the row named [name], confirms, and waits for the screen to close once the invites are sent. */
    private fun pickAndInvite(activity: InviteUsersToRoomActivity, name: String) {
        rows(activity.window.decorView).single { it.text(R.id.userDirectoryUserName) == name }.performClick()
        // Waits until a row holding the submit button is laid out after the pick.
        awaitMain { rows(activity.window.decorView).any { it.findViewById<View>(R.id.formSubmitButton) != null } }
        rows(activity.window.decorView).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        awaitMain { activity.isFinishing }
    }

    /** The rows of the first list under [root], laid out. */
    private fun list(root: View?): List<View> = (root?.findViewById(R.id.roomListView) ?: root?.find(RecyclerView::class.java))?.run {
        // Uses roomListView for home's list, or else the first RecyclerView under the root, such
        // as the sheet's; a null root gives an empty list. The list is laid out at 1000 by 3000
        // pixels so it creates its child rows.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        (0 until childCount).map { getChildAt(it) }
    } ?: emptyList()

    /**
     * Null when the view has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
