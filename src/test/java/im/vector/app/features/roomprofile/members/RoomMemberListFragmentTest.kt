package im.vector.app.features.roomprofile.members

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openProfilePage
import im.vector.app.test.rows
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The room's member list through the program's own graph, on a room of the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberListFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun membersAreShownBySectionInNameOrderTheSearchNarrowsThemAndOneOpensTheirProfile() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"), mapOf(
                "@bob:localhost" to ("join" to "Bob"), "@carol:localhost" to ("invite" to "Carol"), "@carl:localhost" to ("join" to null),
                "@dan:localhost" to ("leave" to "Dan"), "@amy:localhost" to ("join" to "amy")))
        val fragment = program.openProfilePage(roomId, RoomMemberListFragment::class.java)
        awaitMain { shownRows(fragment).size > 1 }
        assertEquals("Lobby", fragment.requireView().findViewById<TextView>(R.id.roomSettingsToolbarTitleView)!!.text.toString())
        assertEquals(listOf("Members (4)", "@carl:localhost", "alice", "amy", "Bob", "Invited (1)", "Carol"), shownRows(fragment))

        fragment.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("BO", false)
        awaitMain { shownRows(fragment) == listOf("Members (1)", "Bob") }

        // A member opens their profile, in the room.
        fragment.rows(R.id.roomSettingsRecyclerView, 4000)[1].performClick()
        val started = Shadows.shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component?.className)
        assertEquals(RoomMemberProfileArgs("@bob:localhost", roomId), IntentCompat.getParcelableExtra(started, Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    private fun shownRows(fragment: RoomMemberListFragment) = fragment.rows(R.id.roomSettingsRecyclerView, 4000).map { row ->
        (row.findViewById<TextView>(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.userDirectoryUserName)!!).text.toString()
    }
}
