package im.vector.app.features.roomprofile.alias

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openProfilePage
import im.vector.app.test.serverEvents
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's addresses page and its sheet through the program's own graph; the changes reach the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomAliasFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun anAddressIsPublishedOnceValidAndTheSheetsChoiceChangesTheMainAddress() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby", roomAliasName = "lobby"))
        runBlocking {
            program.session.getRoom(roomId)!!.stateService().sendStateEvent("m.room.canonical_alias", "",
                    mapOf("alias" to "#lobby:localhost", "alt_aliases" to listOf("#hall:localhost")))
        }
        program.storeState(roomId, "Lobby")
        val fragment = program.openProfilePage(roomId, RoomAliasFragment::class.java)
        awaitMain { rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) } == listOf("#lobby:localhost (main address)", "#hall:localhost") }

        val before = program.serverEvents(roomId).size
        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(before, program.serverEvents(roomId).size)
        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer:localhost")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        assertEquals(mapOf("alias" to "#lobby:localhost", "alt_aliases" to listOf("#hall:localhost", "#foyer:localhost")),
                program.awaitServerEvent(roomId, before, "m.room.canonical_alias"))
        awaitMain { rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) }.size == 3 }

        rows(fragment)[1].performClick()
        awaitMain { fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS") as RoomAliasBottomSheet
        val actions = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.let { list ->
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        actions.first { it.text(R.id.actionTitle) == "Stop using this as the main address" }.performClick()
        assertEquals(mapOf("alt_aliases" to listOf("#lobby:localhost", "#hall:localhost", "#foyer:localhost")),
                program.awaitServerEvent(roomId, before + 1, "m.room.canonical_alias"))
    }

    private fun rows(fragment: RoomAliasFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
