package im.vector.app.features.roomprofile.settings.joinrule

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Choosing who can join (members of one of the user's spaces too), through the program's own graph; the new rule reaches the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomJoinRuleActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theRoomsRuleIsCheckedAndAPickedOneIsSent() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val activity = Robolectric.buildActivity(RoomJoinRuleActivity::class.java, RoomJoinRuleActivity.newIntent(program.app, roomId)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Only people invited" to true, "Anyone" to false), rules(activity))

        val before = program.serverEvents(roomId).size
        rows(activity).first { it.findViewById<TextView>(R.id.actionTitle)?.text == "Anyone" }.performClick()
        assertEquals(mapOf("join_rule" to "public"), program.awaitServerEvent(roomId, before, "m.room.join_rules"))
        awaitMain { rules(activity) == listOf("Only people invited" to false, "Anyone" to true) }
    }

    @Test
    fun membersOfASpaceChosenAmongTheUsersSpacesMayJoin() {
        val (garden, lobby) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Lobby")).map { program.session.roomService().createRoom(it) }
        }
        // The program started from its launcher syncs by itself: the room and the user's space reach its store.
        program.startFromLauncher()
        awaitMain { listOf(garden, lobby).all { program.session.roomService().getRoomSummary(it) != null } }
        val activity = Robolectric.buildActivity(RoomJoinRuleActivity::class.java, RoomJoinRuleActivity.newIntent(program.app, lobby)).setup().get()
        awaitMain { rows(activity).size == 4 }

        rows(activity).last().performClick()
        awaitMain { rows(activity, R.id.genericRecyclerView).any { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Garden" } }
        val before = program.serverEvents(lobby).size
        rows(activity, R.id.genericRecyclerView).first { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Garden" }.performClick()
        assertEquals(mapOf("join_rule" to "restricted", "allow" to listOf(mapOf("type" to "m.room_membership", "room_id" to garden))),
                program.awaitServerEvent(lobby, before, "m.room.join_rules"))
    }

    private fun rules(activity: RoomJoinRuleActivity) = rows(activity).mapNotNull { row ->
        row.findViewById<TextView>(R.id.actionTitle)?.let { it.text.toString() to (row.findViewById<ImageView>(R.id.actionIconImageView)!!.drawable != null) }
    }

    private fun rows(activity: RoomJoinRuleActivity, listId: Int = R.id.roomSettingsRecyclerView): List<View> {
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
