package im.vector.app.features.roommemberprofile

import android.content.Context
import android.view.View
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
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.createdirect.DirectRoomHelper_Factory
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.navigation.Navigator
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
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import raw.RawService

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomMemberProfileActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))

    private val room = object : Room by unimplemented<Room>() {
        override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
            override fun getRoomMember(userId: String) = RoomMemberSummary(Membership.BAN, userId, "Eve").takeIf { userId == "@eve:example.org" }
        }
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) =
                    listOf(Event(type = "m.room.power_levels", stateKey = "", content = mapOf("users" to mapOf("@eve:example.org" to 50))))
        }
    }

    private val directRoom = object : Room by unimplemented<Room>() {
        override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
            override fun getRoomMember(userId: String) = RoomMemberSummary(Membership.JOIN, userId).takeIf { userId == "@eve:example.org" }
        }
    }
    private val opened = mutableListOf<String>()

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun getRoom(roomId: String) = mapOf("!lobby:example.org" to room, "!dm:example.org" to directRoom)[roomId]
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) = listOf(
                    RoomSummary("!lobby:example.org", "Lobby", "Lobby", null, Membership.JOIN),
                    RoomSummary("!dm:example.org", null, "Eve", null, Membership.JOIN, isDirect = true))
        }
    }

    @Test
    fun aBannedMemberShowsTheirBanAndRoleInTheRoomAndOpensTheDirectChatWithThem() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.singletonEntryPoint = object : SingletonEntryPoint by unimplemented<SingletonEntryPoint>() {
            override fun provideNavigator() = object : Navigator by unimplemented<Navigator>() {
                override fun openRoom(context: Context, roomId: String, eventId: String?, isInviteAlreadyAccepted: Boolean, trigger: ViewRoom.Trigger?) {
                    opened += roomId
                }
            }
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomMemberProfileViewModel::class.java to RoomMemberProfileViewModel_Factory_Impl(RoomMemberProfileViewModel_Factory.create(
                                { graph.strings }, { MatrixItemColorProvider(graph.vectorPreferences, ColorProvider(app)) },
                                DirectRoomHelper_Factory.create({ RawService() }, { session }, { unimplemented() }, { graph.vectorPreferences }), { session })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, RoomMemberProfileActivity_GeneratedInjector {
                override fun injectRoomMemberProfileActivity(roomMemberProfileActivity: RoomMemberProfileActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomMemberProfileFragment_GeneratedInjector {
                    override fun injectRoomMemberProfileFragment(roomMemberProfileFragment: RoomMemberProfileFragment) = RoomMemberProfileFragment_MembersInjector.create(
                            RoomMemberProfileController_Factory.create({ graph.strings }, { ColorProvider(app) }, { session }),
                            { graph.avatarRenderer }, { RoomDetailPendingActionStore() }, { MatrixItemColorProvider(graph.vectorPreferences, ColorProvider(app)) }
                    ).injectMembers(roomMemberProfileFragment)
                }
            }
        }
        val intent = RoomMemberProfileActivity.newIntent(app, RoomMemberProfileArgs("@eve:example.org", "!lobby:example.org"))
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Eve", "@eve:example.org"), listOf(R.id.memberProfileNameView, R.id.memberProfileIdView).map { activity.findViewById<TextView>(it)!!.text.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.matrixProfileRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Banned from this room", "Role in this room: Moderator", "Send a message", "Devices"),
                rows.map { it.text(R.id.settings_item_information) ?: it.text(R.id.settings_helper_text) ?: it.text(R.id.actionTitle) })
        rows[2].performClick()
        assertEquals(listOf("!dm:example.org"), opened)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
