package im.vector.app.features.spaces

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.features.spaces.manage.ManageType
import im.vector.app.features.spaces.manage.SpaceManageActivity
import im.vector.app.features.spaces.manage.SpaceManageArgs
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SpaceSettingsMenuBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** Inviting takes level 50 and adding a room 100, which the user has; others have 0. */
    private val powerLevels = Event(type = "m.room.power_levels", stateKey = "", content = mapOf(
            "users" to mapOf("@me:example.org" to 100.0), "invite" to 50.0, "events" to mapOf("m.space.child" to 100.0)))

    private fun session(userId: String) = object : Session by unimplemented<Session>() {
        override val myUserId = userId
        override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override fun getStateEvents(eventTypes: Set<String>) = listOf(powerLevels).filter { it.type in eventTypes }
            }
        }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = RoomSummary(roomId, "Garden", "Garden", null, Membership.JOIN)
        }
    }

    @Test
    fun theMenuOffersWhatThePowerLevelAllowsAndOpensTheSpaceRooms() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpaceSettingsMenuBottomSheet_GeneratedInjector {
                    override fun injectSpaceSettingsMenuBottomSheet(spaceSettingsMenuBottomSheet: SpaceSettingsMenuBottomSheet) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()

        assertEquals(listOf("People", "Explore rooms", "Rooms of the space", "Leave the space", "Give feedback on spaces"), titles(show(activity, "@other:example.org")))
        val sheet = show(activity, "@me:example.org")
        assertEquals("Garden", sheet.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString())
        assertEquals(listOf("Invite people", "People", "Explore rooms", "Rooms of the space", "Add existing rooms", "Leave the space", "Give feedback on spaces"), titles(sheet))

        list(sheet).getChildAt(4).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SpaceManageActivity::class.java.name, started.component!!.className)
        assertEquals(SpaceManageArgs(SPACE_ID, ManageType.AddRooms), started.getParcelableExtra(Mavericks.KEY_ARG, SpaceManageArgs::class.java))
    }

    private fun show(activity: DeviceVerificationInfoBottomSheetTest.HostActivity, userId: String): SpaceSettingsMenuBottomSheet {
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(SpaceMenuViewModel::class.java to SpaceMenuViewModel_Factory_Impl(SpaceMenuViewModel_Factory({ session(userId) }, { unimplemented() })))
            }
        }
        return SpaceSettingsMenuBottomSheet.show(activity.supportFragmentManager, SPACE_ID).also { ShadowLooper.idleMainLooper() }
    }

    private fun list(sheet: SpaceSettingsMenuBottomSheet) = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    private fun titles(sheet: SpaceSettingsMenuBottomSheet) =
            (0 until list(sheet).childCount).map { list(sheet).getChildAt(it).findViewById<TextView>(R.id.actionTitle)?.text.toString() }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
