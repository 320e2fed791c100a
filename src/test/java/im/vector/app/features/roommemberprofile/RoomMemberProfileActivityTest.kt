package im.vector.app.features.roommemberprofile

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A member's profile through the program's graph, opened as the member list opens it: Eve, banned from the lobby where
 * she is a moderator, with whom alice has a direct chat; rooms made on the chat server stand-in and put in the store.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMemberProfileActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aBannedMemberShowsTheirBanAndRoleInTheRoomAndOpensTheDirectChatWithThem() {
        val lobby = program.storedRoom(CreateRoomParams(name = "Lobby"))
        @Suppress("UNCHECKED_CAST")
        val levels = program.serverEvents(lobby).last { it["type"] == "m.room.power_levels" }["content"] as Map<String, Any>
        runBlocking {
            program.session.getRoom(lobby)!!.stateService().sendStateEvent("m.room.power_levels", "",
                    levels + ("users" to (levels["users"] as Map<*, *>) + (EVE to 50)))
        }
        program.storeState(lobby, "Lobby", mapOf(EVE to ("ban" to "Eve")))
        val dm = program.storedRoom(CreateRoomParams(invitedUserIds = listOf(EVE), isDirect = true), mapOf(EVE to ("join" to "Eve")))
        program.writeStore { it.where(RoomSummaryEntity::class.java).equalTo("roomId", dm).findFirst()!!.isDirect = true }

        val intent = RoomMemberProfileActivity.newIntent(program.app, RoomMemberProfileArgs(EVE, lobby))
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, intent).setup().get()
        val shown = { rows(activity.window.decorView, R.id.matrixProfileRecyclerView).map { it.text(R.id.settings_item_information) ?: it.text(R.id.settings_helper_text) ?: it.text(R.id.actionTitle) } }
        awaitMain { shown().size == 4 }

        assertEquals(listOf("Eve", EVE), listOf(R.id.memberProfileNameView, R.id.memberProfileIdView).map { activity.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(listOf("Banned from this room", "Role in this room: Moderator", "Send a message", "Devices"), shown())
        rows(activity.window.decorView, R.id.matrixProfileRecyclerView)[2].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        assertEquals(dm, opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private companion object {
        const val EVE = "@eve:localhost"
    }
}
