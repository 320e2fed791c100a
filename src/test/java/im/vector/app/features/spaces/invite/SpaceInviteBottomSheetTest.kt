package im.vector.app.features.spaces.invite

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.errors.ErrorDescriber
import app.membership.RoomMemberQueryParams
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.matrixto.SpaceCardRenderer_Factory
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
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SpaceInviteBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val left = mutableListOf<String>()

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override fun getStateEvents(eventTypes: Set<String>) = emptyList<Event>()
            }
            override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
                override fun getRoomMembers(queryParams: RoomMemberQueryParams) =
                        listOf(RoomMemberSummary(Membership.JOIN, "@alice:example.net", "Alice")).filter { it.membership in queryParams.memberships }
            }
        }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = RoomSummary(roomId, "Garden", "Garden", null, Membership.INVITE, memberCount = 2)
            override suspend fun leaveRoom(roomId: String, reason: String?) {
                left += roomId
            }
        }
    }

    @Test
    fun theInvitedSpaceIsShownOnItsCardAndDeclined() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val errors = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.message.orEmpty()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpaceInviteBottomSheetViewModel::class.java to
                                SpaceInviteBottomSheetViewModel_Factory_Impl(SpaceInviteBottomSheetViewModel_Factory({ session }, { errors })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpaceInviteBottomSheet_GeneratedInjector {
                    override fun injectSpaceInviteBottomSheet(spaceInviteBottomSheet: SpaceInviteBottomSheet) {
                        SpaceInviteBottomSheet_MembersInjector.injectAvatarRenderer(spaceInviteBottomSheet, graph.avatarRenderer)
                        SpaceInviteBottomSheet_MembersInjector.injectSpaceCardRenderer(spaceInviteBottomSheet,
                                SpaceCardRenderer_Factory.newInstance(graph.avatarRenderer, graph.strings))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()

        val sheet = SpaceInviteBottomSheet.show(activity.supportFragmentManager, SPACE_ID)
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        assertEquals("Garden", view.findViewById<TextView>(R.id.matrixToCardNameText)!!.text.toString())
        assertEquals("2 members", view.findViewById<TextView>(R.id.spaceChildMemberCountText)!!.text.toString())
        assertEquals("1 person you know has joined", view.findViewById<TextView>(R.id.peopleYouMayKnowText)!!.text.toString())

        view.findViewById<ButtonStateView>(R.id.matrixToCardSecondaryButton)!!.button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SPACE_ID), left)
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
