/*
 * Adds a room to a space through SpaceManageActivity and checks the state event that reaches the
 * server. Three rooms are created, one is linked as the space's child once sync has stored the
 * space, and the count of server events is taken as a starting point. The screen must list only
 * that child; its button opens a picker that must offer only the unlinked room. That room is
 * checked, and saving from the toolbar must send a new m.space.child event for it. rows() and
 * names() read whichever list id is shown.
 */
package im.vector.app.features.spaces.manage

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import com.google.android.material.appbar.MaterialToolbar
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A space's rooms managed through the program's own graph: read as the sync stored them, a room added on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpaceManageActivityTest {
    /**
     * Fresh for each test instance; tearDown closes it.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aPickedRoomIsAddedToTheSpaceThroughTheUsersServer() {
        // The first id is the space, Roses becomes its child, and Tulips stays outside until it is
        // added.
        val (garden, roses, tulips) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Roses"), CreateRoomParams(name = "Tulips"))
                    .map { program.session.roomService().createRoom(it) }
        }
        // The program started from its launcher syncs by itself: the rooms, then the space's child, reach its store.
        program.startFromLauncher()
        // Needed before a state event can be sent into the space.
        awaitMain { program.activeSession.getRoom(garden) != null }
        runBlocking { program.activeSession.getRoom(garden)!!.stateService().sendStateEvent("m.space.child", roses, mapOf("via" to listOf("localhost"))) }
        // One child is expected, so any stored child event means the manage list can be read.
        awaitMain { program.activeSession.getRoom(garden)!!.stateService().getStateEvents(setOf("m.space.child")).isNotEmpty() }
        // Count of the space's server events before the screen acts, passed to awaitServerEvent as
        // its starting point.
        val since = program.serverEvents(garden).size

        val activity = Robolectric.buildActivity(SpaceManageActivity::class.java, SpaceManageActivity.newIntent(program.app, garden, ManageType.ManageRooms))
                .setup().get()
        // The wait also needs the title, so the title check below sees its final value.
        awaitMain { names(activity, R.id.genericRecyclerView, R.id.roomManageName).isNotEmpty() && activity.title == "Garden" }
        assertEquals("Garden", activity.title.toString())
        assertEquals(listOf("Roses"), names(activity, R.id.genericRecyclerView, R.id.roomManageName))

        // The first row's button opens the picker of rooms to add.
        rows(activity, R.id.genericRecyclerView).first().findViewById<View>(R.id.formSubmitButton)!!.performClick()
        // The rooms of the space and the space itself are not offered.
        awaitMain { names(activity, R.id.roomList, R.id.roomSelectionName).isNotEmpty() }
        // Roses is already a child and Garden is the space itself, so Tulips is the only room
        // offered.
        assertEquals(listOf("Tulips"), names(activity, R.id.roomList, R.id.roomSelectionName))
        // Picks the first row that holds a room name, which is Tulips.
        rows(activity, R.id.roomList).first { it.findViewById<TextView>(R.id.roomSelectionName) != null }.performClick()
        // Waits for the checkbox so the toolbar save below acts on a selection that already holds
        // Tulips.
        awaitMain { rows(activity, R.id.roomList).any { it.findViewById<CheckBox>(R.id.roomSelectionCheckBox)?.isChecked == true } }
        (activity as AppCompatActivity).findViewById<MaterialToolbar>(R.id.addRoomToSpaceToolbar)!!.menu.performIdentifierAction(R.id.spaceAddRoomSave, 0)

        // The new child event carries the same via list as the one sent during setup.
        assertEquals(mapOf("via" to listOf("localhost")), program.awaitServerEvent(garden, since, "m.space.child"))
        // The last event on the space is keyed by Tulips, so the added child is that room.
        assertEquals(tulips, program.serverEvents(garden).last()["state_key"])
    }

    /**
     * Returns an empty list while the given list is not on screen, so waits on the picker can poll
     * before it appears.
     */
    private fun rows(activity: SpaceManageActivity, listId: Int): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(listId) ?: return emptyList()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Keeps only rows that hold the given name view, skipping buttons and headers.
     */
    private fun names(activity: SpaceManageActivity, listId: Int, nameId: Int) = rows(activity, listId).mapNotNull { it.findViewById<TextView>(nameId)?.text?.toString() }
}
