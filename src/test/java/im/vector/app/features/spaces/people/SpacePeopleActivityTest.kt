/*
 * Checks that a space's people screen lists only the members who joined the space, narrows that
 * list by search and opens a member's profile. The space invites two other accounts, and only one
 * of them joins. The app is then started from its launcher, and the space's menu on home starts
 * the people activity. That activity is rebuilt from the intent home started. The rows are read
 * from its recycler view once the app's own sync has filled it. The `rows` helper must lay the
 * list out before any row exists to read.
 */
package im.vector.app.features.spaces.people

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheetTest
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A space's people, opened from the space's menu on home (its "…"), through the program's own graph: the joined members
 * that the program's own sync brought, listed (not the invited one), filtered and opened.
 */
@RunWith(RobolectricTestRunner::class)
class SpacePeopleActivityTest {
    /**
     * Gives the test its signed-in session and the app's graph. `tearDown` closes it after each
     * test.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theJoinedMembersAreListedFilteredAndOpened() {
        val bob = program.otherAccount("bob")
        program.otherAccount("carol")
        // `createRoom` returns the new space's id, which is later compared with the profile's
        // arguments. Both accounts are invited, but only one joins, so the list shows two members:
        // the signed-in user and the one who joined.
        val garden = runBlocking {
            program.session.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space", invitedUserIds = listOf(BOB, "@carol:localhost")))
        }
        runBlocking { bob.roomService().joinRoom(garden) }
        // The program started from its launcher syncs by itself; the space's menu on home opens its people.
        val home = program.startFromLauncher().get()
        // Clicks the second row of the space's menu. Home starts the people activity in response,
        // and the next line takes that intent from home.
        SpaceSettingsMenuBottomSheetTest.list(SpaceSettingsMenuBottomSheetTest.openMenu(home, "Garden")).getChildAt(1).performClick()
        val activity = Robolectric.buildActivity(SpacePeopleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // `awaitMain` polls until the rows match. The header row comes first, then one row per
        // joined member.
        awaitMain { texts(activity) == listOf("2 members", "alice", "bob") }

        (activity as AppCompatActivity).findViewById<SearchView>(R.id.searchView)!!.setQuery("bo", false)
        // With the query "bo" only one member matches, and the header switches to its singular
        // form.
        awaitMain { texts(activity) == listOf("1 member", "bob") }
        // The member's row is last because the header row always comes first.
        rows(activity).last().performClick()
        // `peek` leaves the started intent in place, so the next line can still take it with
        // `nextStartedActivity`.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component!!.className)
        // The profile is opened for that member within this space, so its arguments pair the
        // member's id with the space id.
        assertEquals(RoomMemberProfileArgs(BOB, garden), started.getParcelableExtra(Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    /**
     * Until it is measured and laid out, the recycler view has no size and binds no rows, so
     * `childCount` would be 0. The 1000×4000 layout is tall enough for every row these tests
     * expect. Only the rows bound at that moment are returned.
     */
    private fun rows(activity: SpacePeopleActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row is either a bare `TextView`, a header or a member row. If it is none of these, the
     * `!!` fails the test.
     */
    private fun texts(activity: SpacePeopleActivity) = rows(activity).map { row ->
        (row as? TextView ?: row.findViewById(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.matrixItemTitle))!!.text.toString()
    }

    companion object {
        /**
         * Matches the id invited in `createRoom` and expected in the profile arguments.
         */
        private const val BOB = "@bob:localhost"
    }
}
