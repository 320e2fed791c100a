/*
 * Leaves a space together with some of its rooms and checks what the server reports afterwards.
 * Four rooms are created, then the program starts and two of them are linked to the space by
 * m.space.child state events sent through the session; the test waits until sync has stored both.
 * The space is made current, SpaceLeaveAdvancedActivity is opened for it, and its list must show
 * only the linked rooms. One room is picked and submitted, and the test waits for the memberships
 * that the next sync stores. rows() and names() read the laid-out list.
 */
package im.vector.app.features.spaces.leave

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Leaving a space through the program's own graph: its rooms as the sync stored them, left on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpaceLeaveAdvancedActivityTest {
    /**
     * Fresh for each test instance; tearDown closes it.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun thePickedRoomsAreLeftThenTheSpaceWhichIsNoLongerSelected() {
        // Destructuring keeps the first three ids; "Lobby" is created as a room outside the space
        // and must not appear in the list.
        val (garden, roses, tulips) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Roses"), CreateRoomParams(name = "Tulips"),
                    CreateRoomParams(name = "Lobby")).map { program.session.roomService().createRoom(it) }
        }
        // The program started from its launcher syncs by itself: the rooms, then the space's children, reach its store.
        program.startFromLauncher()
        // getRoom is null until sync has stored the space, and the state events below need the
        // room.
        awaitMain { program.session.getRoom(garden) != null }
        runBlocking {
            // Each child event is keyed by the room id and names localhost as the server to reach
            // it through.
            listOf(roses, tulips).forEach { program.session.getRoom(garden)!!.stateService().sendStateEvent("m.space.child", it, mapOf("via" to listOf("localhost"))) }
        }
        // Waiting for both children keeps the activity from reading a partial list.
        awaitMain { program.session.getRoom(garden)!!.stateService().getStateEvents(setOf("m.space.child")).size == 2 }
        val spaces = program.app.spaceStateHandler
        // Making the space current lets the final check show that leaving clears the selection.
        spaces.setCurrentSpace(garden, program.session)

        val activity = Robolectric.buildActivity(SpaceLeaveAdvancedActivity::class.java, SpaceLeaveAdvancedActivity.newIntent(program.app, garden)).setup().get()
        awaitMain { names(activity).isNotEmpty() }
        assertEquals("Leave Garden", activity.title.toString())
        // The space's rooms only.
        assertEquals(listOf("Roses", "Tulips"), names(activity))

        // Only Tulips is picked, so Roses must stay joined; idling lets the new selection rebind
        // the rows before the submit row is read.
        rows(activity).first { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Tulips" }.performClick()
        ShadowLooper.idleMainLooper()
        // The submit button sits in the last row.
        rows(activity).last().findViewById<View>(R.id.formSubmitButton)!!.performClick()
        awaitMain { activity.isFinishing }

        // What the server says of each room, at the program's next sync.
        fun memberships() = listOf(roses, tulips, garden).associateWith { program.session.roomService().getRoomSummary(it)?.membership }
        // Waits on the space's LEAVE; a room without a summary would map to null and fail the
        // equality below.
        awaitMain { memberships()[garden] == Membership.LEAVE }
        assertEquals(mapOf(roses to Membership.JOIN, tulips to Membership.LEAVE, garden to Membership.LEAVE),
                memberships())
        // Null once the left space is no longer current.
        assertNull(spaces.getCurrentSpaceId())
    }

    /**
     * measure(0, 0) measures with UNSPECIFIED specs, and layout() binds rows for a 1000 by 4000
     * area.
     */
    private fun rows(activity: SpaceLeaveAdvancedActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Only rows that hold a room name count, so other rows such as the submit row are skipped.
     */
    private fun names(activity: SpaceLeaveAdvancedActivity) = rows(activity).mapNotNull { it.findViewById<TextView>(R.id.roomSelectionName)?.text?.toString() }
}
