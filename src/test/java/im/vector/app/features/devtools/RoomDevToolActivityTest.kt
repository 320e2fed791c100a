package im.vector.app.features.devtools

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** The room's developer tools through the program's own graph; what they send reaches the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomDevToolActivityTest {
    private val program = ProgramSession()
    private val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))

    @After
    fun tearDown() = program.close()

    private fun launch(): RoomDevToolActivity {
        val activity = Robolectric.buildActivity(RoomDevToolActivity::class.java, RoomDevToolActivity.intent(program.app, roomId)).setup().get()
        awaitMain { rows(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun aStateEventWrittenInTheFormIsSentAndTheFormCloses() {
        val activity = launch()

        row(activity, R.id.actionTitle, program.app.getString(R.string.dev_tools_send_state_event)).performClick()
        awaitMain { rows(activity).count { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById<EditText>(R.id.formMultiLineEditText) != null } >= 3 }
        val fields = rows(activity).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById(R.id.formMultiLineEditText) }
        fields[0].setText("org.example.topic")
        fields[1].setText("main")
        fields[2].setText("{\"text\": \"hello\"}")
        val before = program.serverEvents(roomId).size
        rows(activity).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        assertEquals(mapOf("text" to "hello"), program.awaitServerEvent(roomId, before, "org.example.topic"))
        assertEquals("main", program.serverEvents(roomId).last()["state_key"])

        // The form closes on success: the first page is back.
        awaitMain { rows(activity).any { it.findViewById<TextView>(R.id.actionTitle)?.text == program.app.getString(R.string.dev_tools_explore_room_state) } }
    }

    @Test
    fun aListedStateEventIsEditedAndSentAgainFromTheMenu() {
        val activity = launch()
        row(activity, R.id.actionTitle, program.app.getString(R.string.dev_tools_explore_room_state)).performClick()
        ShadowLooper.idleMainLooper()
        row(activity, R.id.settings_item_information, "{\n  \"name\": \"Lobby\"\n}").performClick()
        awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<RoomDevToolEditFragment>().singleOrNull()?.view != null }
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RoomDevToolEditFragment>().single().requireView()
                .let { it as ViewGroup }.getChildAt(0) as EditText
        assertEquals("{\n  \"name\": \"Lobby\"\n}", editor.text.toString())
        editor.setText("{\"name\": \"Hall\"}")
        val before = program.serverEvents(roomId).size
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.devToolsEditSend))
        assertEquals(mapOf("name" to "Hall"), program.awaitServerEvent(roomId, before, "m.room.name"))
    }

    private fun rows(activity: RoomDevToolActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(activity: RoomDevToolActivity, textId: Int, text: String): View {
        awaitMain { rows(activity).any { it.findViewById<TextView>(textId)?.text?.toString() == text } }
        return rows(activity).first { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

}
