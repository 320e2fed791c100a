package im.vector.app.features.devtools

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.errors.ErrorDescriber
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomDevToolActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val stringProvider = StringProvider(app.resources)

    /** The room's state on the test's server. */
    private val state = mutableListOf(Event(type = "m.room.name", stateKey = "", content = mapOf("name" to "Lobby")))

    private val room = object : Room by unimplemented<Room>() {
        override val roomId = ROOM_ID

        override fun stateService() = object : StateService {
            override fun getStateEvents(eventTypes: Set<String>) = state.toList()

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                state.add(Event(type = eventType, stateKey = stateKey, content = body))
            }
        }

        override fun sendService() = unimplemented<SendService>()
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room.takeIf { roomId == ROOM_ID }
    }

    private fun launch(): RoomDevToolActivity {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val errorFormatter = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.toString()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomDevToolViewModel::class.java to RoomDevToolViewModel_Factory_Impl(
                                RoomDevToolViewModel_Factory.create({ errorFormatter }, { stringProvider }, { session })
                        )
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, RoomDevToolActivity_GeneratedInjector {
                override fun injectRoomDevToolActivity(roomDevToolActivity: RoomDevToolActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomDevToolFragment_GeneratedInjector,
                        RoomDevToolSendFormFragment_GeneratedInjector, RoomDevToolStateEventListFragment_GeneratedInjector,
                        RoomDevToolEditFragment_GeneratedInjector {
                    override fun injectRoomDevToolFragment(roomDevToolFragment: RoomDevToolFragment) =
                            RoomDevToolFragment_MembersInjector.injectEpoxyController(roomDevToolFragment, RoomDevToolRootController_Factory.newInstance(stringProvider))

                    override fun injectRoomDevToolSendFormFragment(roomDevToolSendFormFragment: RoomDevToolSendFormFragment) =
                            RoomDevToolSendFormFragment_MembersInjector.injectEpoxyController(roomDevToolSendFormFragment, RoomDevToolSendFormController_Factory.newInstance(stringProvider))

                    override fun injectRoomDevToolStateEventListFragment(roomDevToolStateEventListFragment: RoomDevToolStateEventListFragment) =
                            RoomDevToolStateEventListFragment_MembersInjector.injectEpoxyController(roomDevToolStateEventListFragment,
                                    RoomStateListController_Factory.newInstance(stringProvider, ColorProvider(app)))

                    override fun injectRoomDevToolEditFragment(roomDevToolEditFragment: RoomDevToolEditFragment) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(RoomDevToolActivity::class.java, RoomDevToolActivity.intent(app, ROOM_ID)).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aStateEventWrittenInTheFormIsSentAndThenListed() {
        val activity = launch()

        row(activity, R.id.actionTitle, stringProvider.getString(R.string.dev_tools_send_state_event)).performClick()
        ShadowLooper.idleMainLooper()
        val fields = rows(activity).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById(R.id.formMultiLineEditText) }
        fields[0].setText("org.example.topic")
        fields[1].setText("main")
        fields[2].setText("{\"text\": \"hello\"}")
        rows(activity).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Event(type = "org.example.topic", stateKey = "main", content = mapOf("text" to "hello")), state.last())

        // The form closes on success: the first page is back, and the room's state lists the new event.
        row(activity, R.id.actionTitle, stringProvider.getString(R.string.dev_tools_explore_room_state)).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(
                listOf("m.room.name · ", "org.example.topic · main"),
                rows(activity).mapNotNull { it.findViewById<TextView>(R.id.userListHeaderView)?.text?.toString() }
        )
    }

    @Test
    fun aListedStateEventIsEditedAndSentAgainFromTheMenu() {
        val activity = launch()
        row(activity, R.id.actionTitle, stringProvider.getString(R.string.dev_tools_explore_room_state)).performClick()
        ShadowLooper.idleMainLooper()
        row(activity, R.id.settings_item_information, "{\n  \"name\": \"Lobby\"\n}").performClick()
        ShadowLooper.idleMainLooper()
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RoomDevToolEditFragment>().single().requireView()
                .let { it as ViewGroup }.getChildAt(0) as EditText
        assertEquals("{\n  \"name\": \"Lobby\"\n}", editor.text.toString())
        editor.setText("{\"name\": \"Hall\"}")
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.devToolsEditSend))
        ShadowLooper.idleMainLooper()
        assertEquals(Event(type = "m.room.name", stateKey = "", content = mapOf("name" to "Hall")), state.last())
    }

    private fun rows(activity: RoomDevToolActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(activity: RoomDevToolActivity, textId: Int, text: String) =
            rows(activity).first { it.findViewById<TextView>(textId)?.text?.toString() == text }

    companion object {
        private const val ROOM_ID = "!devtools:example.org"
    }
}
