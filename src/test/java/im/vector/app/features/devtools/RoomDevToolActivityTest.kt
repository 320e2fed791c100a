package im.vector.app.features.devtools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.find
import im.vector.app.test.serverEvents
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The room's developer tools, opened from home (a long press on the room, its quick actions' Settings, the profile's
 * developer tools row in developer mode); what they send reaches the chat server stand-in. The room, made there, comes
 * by the own sync of the program started from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class RoomDevToolActivityTest {
    private val program = ProgramSession()
    private val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
    /**
     * Controllers are stored in the order they were built, so tearDown can reverse the list and
     * destroy the dev tools before the profile and home.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        // One second of looper clock is run after the destroys, so work that they posted runs
        // before the program closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    private fun launch(): RoomDevToolActivity {
        // the user turned developer mode on in the settings before
        PreferenceManager.getDefaultSharedPreferences(program.app).edit().putBoolean(VectorPreferences.SETTINGS_DEVELOPER_MODE, true).commit()
        val home = program.startFromLauncher().also { opened += it }.get()
        // This is re-evaluated on each poll, because HomeDetailFragment or its RoomListFragment
        // may not exist yet, and then it yields null.
        val roomList = { home.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<RoomListFragment>()?.singleOrNull() }
        row({ roomList()?.view?.findViewById(R.id.roomListView) }, R.id.roomNameView, "Lobby").performLongClick()
        // The long press shows the quick actions in the room list's last child fragment, and their
        // list is the RecyclerView found inside that fragment's view.
        row({ roomList()?.childFragmentManager?.fragments?.lastOrNull()?.view?.find(RecyclerView::class.java) }, R.id.quickActionTitleView, "Settings").performClick()
        // Robolectric only records the started activity, so the profile is built from that
        // recorded intent once it appears.
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(RoomProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        // This row is listed only because developer mode was turned on above.
        row({ profile.findViewById(R.id.matrixProfileRecyclerView) }, R.id.actionTitle, "Room developer tools").performClick()
        val activity = Robolectric.buildActivity(RoomDevToolActivity::class.java, shadowOf(profile).nextStartedActivity).setup().also { opened += it }.get()
        awaitMain { rows(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun aStateEventWrittenInTheFormIsSentAndTheFormCloses() {
        val activity = launch()

        row(activity, R.id.actionTitle, program.app.getString(R.string.dev_tools_send_state_event)).performClick()
        // The fields are taken in list order as type, state key and content, so at least three
        // input rows must be bound first.
        awaitMain { rows(activity).count { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById<EditText>(R.id.formMultiLineEditText) != null } >= 3 }
        val fields = rows(activity).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById(R.id.formMultiLineEditText) }
        fields[0].setText("org.example.topic")
        fields[1].setText("main")
        fields[2].setText("{\"text\": \"hello\"}")
        val before = program.serverEvents(roomId).size
        rows(activity).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        assertEquals(mapOf("text" to "hello"), program.awaitServerEvent(roomId, before, "org.example.topic"))
        // This relies on the event just sent being the last one that the server holds for the
        // room.
        assertEquals("main", program.serverEvents(roomId).last()["state_key"])

        // The form closes on success: the first page is back.
        awaitMain { rows(activity).any { it.findViewById<TextView>(R.id.actionTitle)?.text == program.app.getString(R.string.dev_tools_explore_room_state) } }
    }

    @Test
    fun aListedStateEventIsEditedAndSentAgainFromTheMenu() {
        val activity = launch()
        row(activity, R.id.actionTitle, program.app.getString(R.string.dev_tools_explore_room_state)).performClick()
        ShadowLooper.idleMainLooper()
        // The row is matched by the name state's content as shown, pretty-printed with a two-space
        // indent, for the room created as "Lobby".
        row(activity, R.id.settings_item_information, "{\n  \"name\": \"Lobby\"\n}").performClick()
        awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<RoomDevToolEditFragment>().singleOrNull()?.view != null }
        // The editor is taken as the first child of the edit fragment's root view.
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RoomDevToolEditFragment>().single().requireView()
                .let { it as ViewGroup }.getChildAt(0) as EditText
        assertEquals("{\n  \"name\": \"Lobby\"\n}", editor.text.toString())
        editor.setText("{\"name\": \"Hall\"}")
        val before = program.serverEvents(roomId).size
        // The menu handler is called directly with the send item, without opening the options
        // menu.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.devToolsEditSend))
        assertEquals(mapOf("name" to "Hall"), program.awaitServerEvent(roomId, before, "m.room.name"))
    }

    private fun rows(list: RecyclerView?): List<View> {
        list ?: return emptyList()
        // Measuring at exactly 1000 by 4000 pixels and laying out makes the list bind its rows as
        // children; rows that fall below that height are not bound, so they are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The list is looked up again on every call, since the page inside the activity changes after
     * a click.
     */
    private fun rows(activity: RoomDevToolActivity) = rows((activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView))

    /** The row of the [list] whose [textId] reads [text], once it is there. */
    private fun row(list: () -> RecyclerView?, textId: Int, text: String): View {
        // Every poll re-measures the list, so rows that appear late after an async load are bound
        // and seen.
        awaitMain { rows(list()).any { it.findViewById<TextView>(textId)?.text?.toString() == text } }
        // If several rows read the same text, the topmost bound one is returned.
        return rows(list()).first { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    private fun row(activity: RoomDevToolActivity, textId: Int, text: String) = row({ (activity as AppCompatActivity).findViewById(R.id.genericRecyclerView) }, textId, text)
}
