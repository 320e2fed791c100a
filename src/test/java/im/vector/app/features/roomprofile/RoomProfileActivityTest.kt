package im.vector.app.features.roomprofile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.DrawableProvider
import im.vector.app.features.home.ShortcutCreator
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListController_Factory
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment_GeneratedInjector
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment_MembersInjector
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewModel
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewModel_Factory
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewModel_Factory_Impl
import im.vector.app.features.roomprofile.members.RoomMemberListController_Factory
import im.vector.app.features.roomprofile.members.RoomMemberListFragment
import im.vector.app.features.roomprofile.members.RoomMemberListFragment_GeneratedInjector
import im.vector.app.features.roomprofile.members.RoomMemberListFragment_MembersInjector
import im.vector.app.features.roomprofile.members.RoomMemberListViewModel
import im.vector.app.features.roomprofile.members.RoomMemberListViewModel_Factory
import im.vector.app.features.roomprofile.members.RoomMemberListViewModel_Factory_Impl
import im.vector.app.features.roomprofile.members.RoomMemberSummaryComparator_Factory
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter_Factory
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomProfileActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val roomId = "!lobby:example.org"
    private val left = mutableListOf<String>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = summary
        override fun membershipService() = object : MembershipService by unimplemented<MembershipService>() {
            override fun getRoomMembers(queryParams: RoomMemberQueryParams) = listOf(
                    RoomMemberSummary(Membership.JOIN, "@amy:example.org", "Amy"),
                    RoomMemberSummary(Membership.BAN, "@eve:example.org", "Eve"),
                    RoomMemberSummary(Membership.JOIN, "@bob:example.org", "Bob")).filter { it.membership in queryParams.memberships }
        }
    }
    private val summary = RoomSummary(roomId = roomId, name = "Lobby", displayName = "Lobby", avatarUrl = null, membership = Membership.JOIN,
            memberCount = 2, canonicalAlias = "#lobby:example.org")

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room.takeIf { roomId == this@RoomProfileActivityTest.roomId }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = summary.takeIf { roomId == it.roomId }
            override suspend fun leaveRoom(roomId: String, reason: String?) {
                left += roomId
            }
        }
    }

    @Test
    fun theProfileOpensTheMembersAndTheBannedUsersAndLeavesTheRoomOnceConfirmed() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val shortcutCreator = ShortcutCreator(app, graph.avatarRenderer, graph.dimensionConverter, BuildMeta())
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomProfileViewModel::class.java to RoomProfileViewModel_Factory_Impl(
                                RoomProfileViewModel_Factory.create({ graph.strings }, { shortcutCreator }, { session }, { unimplemented() })),
                        RoomMemberListViewModel::class.java to RoomMemberListViewModel_Factory_Impl(
                                RoomMemberListViewModel_Factory.create(RoomMemberSummaryComparator_Factory.create()) { session }),
                        RoomBannedMemberListViewModel::class.java to RoomBannedMemberListViewModel_Factory_Impl(
                                RoomBannedMemberListViewModel_Factory.create({ graph.strings }) { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, RoomProfileActivity_GeneratedInjector, ActivityEntryPoint {
                override fun injectRoomProfileActivity(roomProfileActivity: RoomProfileActivity) =
                        RoomProfileActivity_MembersInjector.injectRoomDetailPendingActionStore(roomProfileActivity, RoomDetailPendingActionStore())

                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(
                        RoomProfileSharedActionViewModel::class.java to Provider<ViewModel> { RoomProfileSharedActionViewModel_Factory.newInstance() }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        RoomProfileFragment_GeneratedInjector, RoomMemberListFragment_GeneratedInjector, RoomBannedMemberListFragment_GeneratedInjector {
                    override fun injectRoomProfileFragment(roomProfileFragment: RoomProfileFragment) = RoomProfileFragment_MembersInjector.create(
                            RoomProfileController_Factory.create({ graph.strings }, { ColorProvider(app) }, { graph.vectorPreferences }, { DrawableProvider(app) }, { shortcutCreator }),
                            { graph.avatarRenderer }, { RoomDetailPendingActionStore() }
                    ).injectMembers(roomProfileFragment)

                    override fun injectRoomMemberListFragment(roomMemberListFragment: RoomMemberListFragment) = RoomMemberListFragment_MembersInjector.create(
                            RoomMemberListController_Factory.create({ graph.avatarRenderer }, { graph.strings }, { ColorProvider(app) }, RoomMemberSummaryFilter_Factory.create()),
                            { graph.avatarRenderer }
                    ).injectMembers(roomMemberListFragment)

                    override fun injectRoomBannedMemberListFragment(roomBannedMemberListFragment: RoomBannedMemberListFragment) = RoomBannedMemberListFragment_MembersInjector.create(
                            RoomBannedMemberListController_Factory.create({ graph.avatarRenderer }, { graph.strings }, RoomMemberSummaryFilter_Factory.create()),
                            { graph.avatarRenderer }
                    ).injectMembers(roomBannedMemberListFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(app, roomId)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("#lobby:example.org", activity.findViewById<TextView>(R.id.roomProfileAliasView)!!.text.toString())
        assertEquals(listOf("Members (2)", "Notifications", "Banned users", "Addresses", "Roles and permissions", "Who can join", "Add to home screen", "Leave room"), rows(activity, R.id.matrixProfileRecyclerView).map { it.text(R.id.actionTitle) })

        rows(activity, R.id.matrixProfileRecyclerView)[0].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Members (2)", "Amy", "Bob"),
                rows(activity, R.id.roomSettingsRecyclerView).map { it.text(R.id.userListHeaderView) ?: it.text(R.id.userDirectoryUserName) })

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        rows(activity, R.id.matrixProfileRecyclerView)[2].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Banned users (1)", "Eve"),
                rows(activity, R.id.roomSettingsRecyclerView).map { it.text(R.id.userListHeaderView) ?: it.text(R.id.userDirectoryUserName) })

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        rows(activity, R.id.matrixProfileRecyclerView)[7].performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(roomId), left)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: RoomProfileActivity, listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
