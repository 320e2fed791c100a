package im.vector.app.features.roomprofile.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import dialogs.GalleryOrCameraDialogHelperFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomSettingsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = listOf(
                    Event(type = "m.room.name", stateKey = "", content = mapOf("name" to "Lobby")),
                    Event(type = "m.room.topic", stateKey = "", content = mapOf("topic" to "Say hi")),
                    Event(type = "m.room.history_visibility", stateKey = "", content = mapOf("history_visibility" to "shared")))

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                sent += eventType to body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room
    }

    @Test
    fun theRoomStateIsShownAndAChangedNameIsSentOnSave() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(RoomSettingsViewModel::class.java to RoomSettingsViewModel_Factory_Impl(RoomSettingsViewModel_Factory.create({ graph.vectorPreferences }, { session })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomSettingsFragment_GeneratedInjector {
                    override fun injectRoomSettingsFragment(roomSettingsFragment: RoomSettingsFragment) = RoomSettingsFragment_MembersInjector.create(
                            RoomSettingsController_Factory.create({ graph.strings }, { graph.avatarRenderer }, { graph.dimensionConverter },
                                    { RoomHistoryVisibilityFormatter(graph.strings) }, { graph.vectorPreferences }),
                            { graph.avatarRenderer }, { GalleryOrCameraDialogHelperFactory(graph.strings, graph.clock) }
                    ).injectMembers(roomSettingsFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = RoomSettingsFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomProfileArgs("!lobby:example.org")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val fields = rows(fragment).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }
        assertEquals(listOf("Lobby", "Say hi"), fields.map { it.text.toString() })
        assertEquals("Room history: all room members", rows(fragment).firstNotNullOf { it.findViewById<TextView>(R.id.settings_helper_text) }.text)

        fields.first().setText("Hall")
        ShadowLooper.idleMainLooper()
        rows(fragment).firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("m.room.name" to mapOf("name" to "Hall")), sent)
    }

    private fun rows(fragment: RoomSettingsFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
