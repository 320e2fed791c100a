package im.vector.app.features.spaces

import android.widget.TextView
import com.fenlavel.chat.R
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.invite.InviteUsersToRoomArgs
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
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
import org.robolectric.Shadows.shadowOf

/**
 * The choice between inviting to a room's space or only to the room, behind the room profile's "Invite people" for a
 * room in a space, through the program's own graph: the space as the sync stored it; the pick opens the invite screen.
 */
@RunWith(RobolectricTestRunner::class)
class InviteRoomSpaceChooserBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theUserChoosesToInviteToTheSpaceOrOnlyToTheRoom() {
        val (garden, roses) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Roses")).map { program.session.roomService().createRoom(it) }
        }
        runBlocking { program.session.spaceService().addChildren(garden, roses, listOf("localhost"), suggested = false) }
        // The program started from its launcher syncs by itself: the room's profile opens once its space is in the store.
        program.startFromLauncher()
        awaitMain { program.activeSession.roomService().getRoomSummary(roses)?.flattenParentIds?.isNotEmpty() == true }
        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roses)).setup().get()
        awaitMain { rows(activity.window.decorView, R.id.matrixProfileRecyclerView).size > 1 }
        rows(activity.window.decorView, R.id.matrixProfileRecyclerView).single { it.findViewById<TextView>(R.id.actionTitle)?.text == "Invite people" }.performClick()

        val chooser = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("InviteRoomSpaceChooserBottomSheet") } }
        awaitMain { chooser()?.view != null }
        val sheet = chooser()!!
        val choices = rows(sheet.requireView(), R.id.bottomSheetRecyclerView)
        assertEquals(listOf("To Garden", "Only to Roses"), choices.map { it.findViewById<TextView>(R.id.actionTitle)!!.text.toString() })
        choices[0].performClick()
        assertEquals(garden, shadowOf(activity).nextStartedActivity.getParcelableExtra<InviteUsersToRoomArgs>(Mavericks.KEY_ARG)!!.roomId)
        awaitMain { sheet.isRemoving || !sheet.isAdded }
    }
}
