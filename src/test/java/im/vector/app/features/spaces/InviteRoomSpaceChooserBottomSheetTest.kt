package im.vector.app.features.spaces

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The choice between inviting to a room's space or only to the room, over the room's profile (what asks it is not in
 * the tree yet), through the program's own graph: the names as the sync stored them.
 */
@RunWith(RobolectricTestRunner::class)
class InviteRoomSpaceChooserBottomSheetTest {
    private val program = ProgramSession()
    private val chosen = mutableListOf<String>()

    @After
    fun tearDown() = program.close()

    @Test
    fun theUserChoosesToInviteToTheSpaceOrOnlyToTheRoom() {
        val (garden, roses) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Roses")).map { program.session.roomService().createRoom(it) }
        }
        program.sync()
        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roses)).setup().get()
        val listener = object : InviteRoomSpaceChooserBottomSheet.InteractionListener {
            override fun inviteToSpace(spaceId: String) {
                chosen += "space $spaceId"
            }

            override fun inviteToRoom(roomId: String) {
                chosen += "room $roomId"
            }
        }

        val sheet = InviteRoomSpaceChooserBottomSheet.show(activity.supportFragmentManager, garden, roses, listener)
        awaitMain { sheet.view != null }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        assertEquals(listOf("To Garden", "Only to Roses"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.actionTitle)!!.text.toString() })
        list.getChildAt(1).performClick()

        assertEquals(listOf("room $roses"), chosen)
    }
}
