package im.vector.app.features.roomprofile.members

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.openPage
import im.vector.app.test.openRoomProfile
import im.vector.app.test.otherAccount
import im.vector.app.test.rows
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The room's member list as its user opens it (the program from its launcher, home's row of the room its sync brought,
 * Settings, the profile's "Members"), on a room of the chat server stand-in whose members joined, left or were invited there.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMemberListFragmentTest {
    private val program = ProgramSession()
    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun membersAreShownBySectionInNameOrderTheSearchNarrowsThemAndOneOpensTheirProfile() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby",
                invitedUserIds = listOf("bob", "carol", "carl", "dan", "amy").map { "@$it:localhost" })) }
        val others = listOf("bob", "carl", "dan", "amy").associateWith { program.otherAccount(it).also { s -> runBlocking { s.roomService().joinRoom(roomId) } } }
        program.askServer(others.getValue("bob"), "PUT", "profile/@bob:localhost/displayname", """{"displayname":"Bob"}""")
        program.askServer(others.getValue("carl"), "PUT", "profile/@carl:localhost/displayname", """{"displayname":""}""")
        program.askServer(others.getValue("dan"), "POST", "rooms/$roomId/leave", "{}")
        home = program.startFromLauncher()
        profile = home!!.get().openRoomProfile("Lobby")
        val fragment = profile!!.get().openPage("Members", RoomMemberListFragment::class.java)
        awaitMain { shownRows(fragment).size == 7 }
        assertEquals("Lobby", fragment.requireView().findViewById<TextView>(R.id.roomSettingsToolbarTitleView)!!.text.toString())
        // A member without a name shows by their id; the invited one by the server's default name (their id's local part).
        assertEquals(listOf("Members (4)", "@carl:localhost", "alice", "amy", "Bob", "Invited (1)", "carol"), shownRows(fragment))
        // The room's creator has the admin's level in its power levels: her row says so, the others' rows no role.
        assertEquals(listOf(null, null, "Admin", null, null, null, null), fragment.rows(R.id.roomSettingsRecyclerView, 4000).map { row ->
            row.findViewById<TextView>(R.id.matrixItemPowerLevelLabel)?.takeIf { it.visibility == android.view.View.VISIBLE }?.text?.toString() })

        fragment.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("BO", false)
        awaitMain { shownRows(fragment) == listOf("Members (1)", "Bob") }

        // A member opens their profile, in the room.
        fragment.rows(R.id.roomSettingsRecyclerView, 4000)[1].performClick()
        val started = Shadows.shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component?.className)
        assertEquals(RoomMemberProfileArgs("@bob:localhost", roomId), IntentCompat.getParcelableExtra(started, Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    private fun shownRows(fragment: RoomMemberListFragment) = fragment.rows(R.id.roomSettingsRecyclerView, 4000).map { row ->
        (row.findViewById<TextView>(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.matrixItemTitle)!!).text.toString()
    }
}
