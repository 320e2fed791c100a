package im.vector.app.features.matrixto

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
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.createdirect.DirectRoomHelper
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
import raw.RawService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class MatrixToBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val joined = mutableListOf<Pair<String, List<String>>>()
    private val opened = mutableListOf<Pair<String, ViewRoom.Trigger?>>()

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override fun getStateEvents(eventTypes: Set<String>) = emptyList<Event>()
            }
            override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
                override fun getRoomMembers(queryParams: RoomMemberQueryParams) = listOf(RoomMemberSummary(Membership.JOIN, "@alice:example.net", "Alice"))
            }
        }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = RoomSummary(roomId, "Garden", "Garden", null, Membership.INVITE, memberCount = 2)
            override suspend fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>) {
                joined += roomIdOrAlias to viaServers
            }
        }
    }

    @Test
    fun aRoomLinkShowsTheRoomAndJoinsItThroughTheLinksServersBeforeOpeningIt() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val errors = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.message.orEmpty()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        MatrixToBottomSheetViewModel::class.java to MatrixToBottomSheetViewModel_Factory_Impl(MatrixToBottomSheetViewModel_Factory(
                                { session }, { graph.strings }, { DirectRoomHelper(RawService(), session, unimplemented(), graph.vectorPreferences) },
                                { errors }, { unimplemented() })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, MatrixToBottomSheet_GeneratedInjector,
                        MatrixToRoomSpaceFragment_GeneratedInjector {
                    override fun injectMatrixToBottomSheet(matrixToBottomSheet: MatrixToBottomSheet) =
                            MatrixToBottomSheet_MembersInjector.injectAvatarRenderer(matrixToBottomSheet, graph.avatarRenderer)

                    override fun injectMatrixToRoomSpaceFragment(matrixToRoomSpaceFragment: MatrixToRoomSpaceFragment) {
                        MatrixToRoomSpaceFragment_MembersInjector.injectAvatarRenderer(matrixToRoomSpaceFragment, graph.avatarRenderer)
                        MatrixToRoomSpaceFragment_MembersInjector.injectSpaceCardRenderer(matrixToRoomSpaceFragment,
                                SpaceCardRenderer_Factory.newInstance(graph.avatarRenderer, graph.strings))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()

        val sheet = MatrixToBottomSheet.withLink("https://matrix.to/#/$ROOM_ID?via=example.net&via=other.org", OriginOfMatrixTo.ROOM_LIST)
        sheet.interactionListener = object : MatrixToBottomSheet.InteractionListener {
            override fun mxToBottomSheetNavigateToRoom(roomId: String, trigger: ViewRoom.Trigger?) {
                opened += roomId to trigger
            }
            override fun mxToBottomSheetSwitchToSpace(spaceId: String) = error("not a space")
        }
        sheet.show(activity.supportFragmentManager, "matrixTo")
        ShadowLooper.idleMainLooper()
        val page = sheet.childFragmentManager.findFragmentById(R.id.matrixToFragmentContainer)!!.requireView()
        assertEquals("Garden", page.findViewById<TextView>(R.id.matrixToCardNameText)!!.text.toString())
        val button = page.findViewById<ButtonStateView>(R.id.matrixToCardMainButton)!!.button
        assertEquals("Join", button.text.toString())

        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ROOM_ID to listOf("example.net", "other.org")), joined)
        assertEquals(listOf(ROOM_ID to ViewRoom.Trigger.RoomList), opened)
    }

    companion object {
        private const val ROOM_ID = "!garden:example.net"
    }
}
