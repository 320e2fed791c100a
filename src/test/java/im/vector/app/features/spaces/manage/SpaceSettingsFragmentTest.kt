package im.vector.app.features.spaces.manage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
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
import im.vector.app.features.roomprofile.settings.RoomSettingsViewModel
import im.vector.app.features.roomprofile.settings.RoomSettingsViewModel_Factory
import im.vector.app.features.roomprofile.settings.RoomSettingsViewModel_Factory_Impl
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
class SpaceSettingsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = listOf(
                    Event(type = "m.room.name", stateKey = "", content = mapOf("name" to "Lobby")),
                    Event(type = "m.room.topic", stateKey = "", content = mapOf("topic" to "Say hi")))

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                sent += eventType to body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room
    }

    @Test
    fun theSpaceNameAndTopicAreShownAndAChangedTopicIsSentOnSave() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(RoomSettingsViewModel::class.java to RoomSettingsViewModel_Factory_Impl(RoomSettingsViewModel_Factory.create({ graph.vectorPreferences }, { session })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpaceSettingsFragment_GeneratedInjector {
                    override fun injectSpaceSettingsFragment(spaceSettingsFragment: SpaceSettingsFragment) = SpaceSettingsFragment_MembersInjector.create(
                            SpaceSettingsController_Factory.create({ graph.strings }, { graph.avatarRenderer }, { graph.vectorPreferences }),
                            { GalleryOrCameraDialogHelperFactory(graph.strings, graph.clock) }, { graph.avatarRenderer }
                    ).injectMembers(spaceSettingsFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = SpaceSettingsFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, SpaceManageArgs("!lobby:example.org", ManageType.ManageRooms)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val fields = rows(fragment).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }
        assertEquals(listOf("Lobby", "Say hi"), fields.map { it.text.toString() })

        fields.last().setText("Say hello")
        ShadowLooper.idleMainLooper()
        rows(fragment).firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("m.room.topic" to mapOf("topic" to "Say hello")), sent)
    }

    private fun rows(fragment: SpaceSettingsFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
