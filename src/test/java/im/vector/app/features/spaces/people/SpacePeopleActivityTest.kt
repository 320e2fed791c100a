package im.vector.app.features.spaces.people

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.membership.RoomMemberQueryParams
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.ViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import javax.inject.Provider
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import raw.RawService

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SpacePeopleActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val members = listOf(
            RoomMemberSummary(Membership.JOIN, "@bob:example.net", "Bob"),
            RoomMemberSummary(Membership.INVITE, "@carol:example.net", "Carol"),
            RoomMemberSummary(Membership.JOIN, "@alice:example.net", "Alice")
    )

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
            override fun roomSummary() = RoomSummary(roomId, "Garden", "Garden", null, Membership.JOIN)
            override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
                override fun getRoomMembers(queryParams: RoomMemberQueryParams) = members.filter { it.membership in queryParams.memberships }
            }
        }.takeIf { roomId == SPACE_ID }
    }

    @Test
    fun theJoinedMembersAreListedFilteredAndOpened() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpacePeopleViewModel::class.java to SpacePeopleViewModel_Factory_Impl(SpacePeopleViewModel_Factory({ RawService() }, { session }, { unimplemented() }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SpacePeopleActivity_GeneratedInjector, ActivityEntryPoint {
                override fun injectSpacePeopleActivity(spacePeopleActivity: SpacePeopleActivity) = Unit

                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(
                        SpacePeopleSharedActionViewModel::class.java to Provider<ViewModel> { SpacePeopleSharedActionViewModel_Factory.newInstance() }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpacePeopleFragment_GeneratedInjector {
                    override fun injectSpacePeopleFragment(spacePeopleFragment: SpacePeopleFragment) =
                            SpacePeopleFragment_MembersInjector.injectEpoxyController(spacePeopleFragment, SpacePeopleListController_Factory.newInstance(
                                    graph.avatarRenderer, ColorProvider(app), graph.strings, graph.dimensionConverter, RoomMemberSummaryFilter()))
                }
            }
        }
        val activity = Robolectric.buildActivity(SpacePeopleActivity::class.java, SpacePeopleActivity.newIntent(app, SPACE_ID)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("2 members", "Alice", "Bob"), texts(activity))

        (activity as AppCompatActivity).findViewById<SearchView>(R.id.searchView)!!.setQuery("bo", false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("1 member", "Bob"), texts(activity))
        rows(activity).last().performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoomMemberProfileActivity::class.java.name, started.component!!.className)
        assertEquals(RoomMemberProfileArgs("@bob:example.net", SPACE_ID), started.getParcelableExtra(Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java))
    }

    private fun rows(activity: SpacePeopleActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(activity: SpacePeopleActivity) = rows(activity).map { row ->
        (row as? TextView ?: row.findViewById(R.id.userListHeaderView) ?: row.findViewById<TextView>(R.id.userDirectoryUserName))!!.text.toString()
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
