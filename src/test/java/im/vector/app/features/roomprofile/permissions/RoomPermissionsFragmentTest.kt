package im.vector.app.features.roomprofile.permissions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomPermissionsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val sent = mutableListOf<Map<String, Any>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = listOf(Event(type = "m.room.power_levels", stateKey = "", content = mapOf(
                    "users" to mapOf("@me:example.org" to 100), "ban" to 50, "state_default" to 50, "events" to mapOf("m.room.name" to 0))))

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                assertEquals("m.room.power_levels", eventType)
                sent += body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun getRoom(roomId: String) = room
    }

    @Test
    fun eachPermissionShowsItsRoleAndAPickedRoleIsSentInThePowerLevels() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(RoomPermissionsViewModel::class.java to RoomPermissionsViewModel_Factory_Impl(RoomPermissionsViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomPermissionsFragment_GeneratedInjector {
                    override fun injectRoomPermissionsFragment(roomPermissionsFragment: RoomPermissionsFragment) = RoomPermissionsFragment_MembersInjector.create(
                            RoomPermissionsController_Factory.create({ graph.strings }, RoleFormatter_Factory.create { graph.strings }), { graph.avatarRenderer }
                    ).injectMembers(roomPermissionsFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = RoomPermissionsFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomProfileArgs("!lobby:example.org")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val texts = rows(fragment).mapNotNull { it.findViewById<TextView>(R.id.settings_helper_text)?.text?.toString() }
        assertEquals(listOf("Send messages: Default", "Invite users: Default", "Change settings: Moderator", "Remove users: Moderator", "Ban users: Moderator"), texts.drop(1).take(5))
        assertEquals(listOf("Change the room name: Default", "Change the room avatar: Moderator"), texts.drop(8).take(2))

        rows(fragment).first { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "Ban users: Moderator" }.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(100, sent.single()["ban"])
        assertEquals(mapOf("@me:example.org" to 100), sent.single()["users"])
        assertEquals(true, rows(fragment).any { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "Ban users: Admin" })
    }

    private fun rows(fragment: RoomPermissionsFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
