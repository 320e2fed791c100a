package im.vector.app.features.roomprofile.members

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.membership.RoomMemberQueryParams
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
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
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomMemberListFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))

    private val members = listOf(
            RoomMemberSummary(Membership.JOIN, "@bob:example.org", "Bob"),
            RoomMemberSummary(Membership.INVITE, "@carol:example.org", "Carol"),
            RoomMemberSummary(Membership.JOIN, "@carl:example.org", null),
            RoomMemberSummary(Membership.LEAVE, "@dan:example.org", "Dan"),
            RoomMemberSummary(Membership.JOIN, "@amy:example.org", "amy")
    )

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = RoomSummary(roomId = "!lobby:example.org", name = "Lobby", displayName = "Lobby", avatarUrl = null, membership = Membership.JOIN)
        override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
            override fun getRoomMembers(queryParams: RoomMemberQueryParams) = members.filter { it.membership in queryParams.memberships }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room.takeIf { roomId == "!lobby:example.org" }
    }

    @Test
    fun membersAreShownBySectionInNameOrderTheSearchNarrowsThemAndOneOpensTheirProfile() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(RoomMemberListViewModel::class.java to RoomMemberListViewModel_Factory_Impl(
                                RoomMemberListViewModel_Factory.create(RoomMemberSummaryComparator_Factory.create()) { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomMemberListFragment_GeneratedInjector {
                    override fun injectRoomMemberListFragment(roomMemberListFragment: RoomMemberListFragment) =
                            RoomMemberListFragment_MembersInjector.create(
                                    RoomMemberListController_Factory.create({ graph.avatarRenderer }, { graph.strings }, { ColorProvider(app) }, RoomMemberSummaryFilter_Factory.create()),
                                    { graph.avatarRenderer }
                            ).injectMembers(roomMemberListFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = RoomMemberListFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomProfileArgs("!lobby:example.org")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val view = fragment.requireView()
        assertEquals("Lobby", view.findViewById<TextView>(R.id.roomSettingsToolbarTitleView)!!.text.toString())
        assertEquals(listOf("Members (3)", "@carl:example.org", "amy", "Bob", "Invited (1)", "Carol"), shownRows(view.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!))

        view.findViewById<SearchView>(R.id.searchView)!!.setQuery("BO", false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Members (1)", "Bob"), shownRows(view.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!))

        // A member opens their profile, in the room.
        view.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!.getChildAt(1).performClick()
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component?.className)
        assertEquals(RoomMemberProfileArgs("@bob:example.org", "!lobby:example.org"), IntentCompat.getParcelableExtra(started, Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    private fun shownRows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            (row.findViewById<TextView>(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.userDirectoryUserName)!!).text.toString()
        }
    }
}
