package im.vector.app.features.spaces.manage

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.errors.ErrorDescriber
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import com.google.android.material.appbar.MaterialToolbar
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.query.SpaceFilter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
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
class SpaceManageActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** The space's child events by room, as the space's state holds them. */
    private val children = mutableMapOf<String, Map<String, Any>>(ROSES to mapOf("via" to listOf("example.net")))
    private val summaries = listOf(SPACE_ID to "Garden", ROSES to "Roses", TULIPS to "Tulips")
            .map { (id, name) -> RoomSummary(id, name, name, null, Membership.JOIN) }

    private val space = object : Room by unimplemented<Room>() {
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) =
                    children.map { (roomId, content) -> Event(type = "m.space.child", content = content, stateKey = roomId) }.takeIf { "m.space.child" in eventTypes }.orEmpty()

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                children[stateKey] = body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun getRoom(roomId: String) = space.takeIf { roomId == SPACE_ID }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = summaries.firstOrNull { it.roomId == roomId }
            override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) = when (queryParams.spaceFilter) {
                SpaceFilter.SpecificSpace(SPACE_ID) -> summaries.filter { children[it.roomId]?.get("via") != null }
                else -> summaries
            }
        }
    }

    @Test
    fun aPickedRoomIsAddedToTheSpaceThroughTheUsersServer() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val errors = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.message.orEmpty()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpaceManageSharedViewModel::class.java to SpaceManageSharedViewModel_Factory_Impl(SpaceManageSharedViewModel_Factory.create { session }),
                        SpaceManageRoomsViewModel::class.java to SpaceManageRoomsViewModel_Factory_Impl(SpaceManageRoomsViewModel_Factory.create { session }),
                        SpaceAddRoomsViewModel::class.java to SpaceAddRoomsViewModel_Factory_Impl(SpaceAddRoomsViewModel_Factory.create { session })
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SpaceManageActivity_GeneratedInjector {
                override fun injectSpaceManageActivity(spaceManageActivity: SpaceManageActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        SpaceManageRoomsFragment_GeneratedInjector, SpaceAddRoomFragment_GeneratedInjector {
                    override fun injectSpaceManageRoomsFragment(spaceManageRoomsFragment: SpaceManageRoomsFragment) =
                            SpaceManageRoomsFragment_MembersInjector.injectEpoxyController(spaceManageRoomsFragment,
                                    SpaceManageRoomsController_Factory.newInstance(graph.avatarRenderer, errors, graph.strings))

                    override fun injectSpaceAddRoomFragment(spaceAddRoomFragment: SpaceAddRoomFragment) {
                        val controllers = AddRoomListController_Factory.create { graph.avatarRenderer }
                        SpaceAddRoomFragment_MembersInjector.create(controllers, controllers, controllers).injectMembers(spaceAddRoomFragment)
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(SpaceManageActivity::class.java, SpaceManageActivity.newIntent(app, SPACE_ID, ManageType.ManageRooms))
                .setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Garden", activity.title.toString())
        assertEquals(listOf("Roses"), rows(activity, R.id.genericRecyclerView).mapNotNull { it.findViewById<TextView>(R.id.roomManageName)?.text?.toString() })

        rows(activity, R.id.genericRecyclerView).first().findViewById<View>(R.id.formSubmitButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The rooms of the space and the space itself are not offered.
        val offered = rows(activity, R.id.roomList).filter { it.findViewById<TextView>(R.id.roomSelectionName) != null }
        assertEquals(listOf("Tulips"), offered.map { it.findViewById<TextView>(R.id.roomSelectionName)!!.text.toString() })
        offered.single().performClick()
        ShadowLooper.idleMainLooper()
        (activity as AppCompatActivity).findViewById<MaterialToolbar>(R.id.addRoomToSpaceToolbar)!!.menu.performIdentifierAction(R.id.spaceAddRoomSave, 0)
        ShadowLooper.idleMainLooper()

        assertEquals(mapOf("via" to listOf("example.org")), children[TULIPS])
        assertEquals(listOf("Roses", "Tulips"), rows(activity, R.id.genericRecyclerView).mapNotNull { it.findViewById<TextView>(R.id.roomManageName)?.text?.toString() })
    }

    private fun rows(activity: SpaceManageActivity, listId: Int): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
        private const val ROSES = "!roses:example.net"
        private const val TULIPS = "!tulips:example.net"
    }
}
