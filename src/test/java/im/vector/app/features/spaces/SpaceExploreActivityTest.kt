package im.vector.app.features.spaces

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
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.spaces.explore.SpaceDirectoryController_Factory
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment_GeneratedInjector
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment_MembersInjector
import im.vector.app.features.spaces.explore.SpaceDirectoryViewModel
import im.vector.app.features.spaces.explore.SpaceDirectoryViewModel_Factory
import im.vector.app.features.spaces.explore.SpaceDirectoryViewModel_Factory_Impl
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
import org.gallarel.android.sdk.api.session.room.model.Membership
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
class SpaceExploreActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val joined = mutableListOf<String>()

    private val children = mapOf(GARDEN to listOf(ROSES, BEDS), BEDS to listOf(TULIPS))
    private val summaries = listOf(
            RoomSummary(GARDEN, "Garden", "Garden", null, Membership.JOIN, roomType = "m.space"),
            RoomSummary(ROSES, "Roses", "Roses", null, Membership.JOIN),
            RoomSummary(BEDS, "Flower beds", "Flower beds", null, Membership.JOIN, roomType = "m.space"),
            RoomSummary(TULIPS, "Tulips", "Tulips", null, Membership.NONE)
    )

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
            override fun stateService() = object : StateService by unimplemented<StateService>() {
                override fun getStateEvents(eventTypes: Set<String>) = when {
                    "m.space.child" in eventTypes -> children[roomId].orEmpty().map { Event(content = mapOf("via" to listOf("example.net")), stateKey = it) }
                    else -> emptyList()
                }
            }
        }
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = summaries.firstOrNull { it.roomId == roomId }
            override suspend fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>) {
                joined += roomIdOrAlias
            }
        }
    }

    @Test
    fun aSubSpaceIsExploredItsRoomJoinedAndBackLeavesItFirst() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val errors = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.message.orEmpty()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpaceDirectoryViewModel::class.java to SpaceDirectoryViewModel_Factory_Impl(SpaceDirectoryViewModel_Factory({ session }, { unimplemented() }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SpaceExploreActivity_GeneratedInjector {
                override fun injectSpaceExploreActivity(spaceExploreActivity: SpaceExploreActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpaceDirectoryFragment_GeneratedInjector {
                    override fun injectSpaceDirectoryFragment(spaceDirectoryFragment: SpaceDirectoryFragment) =
                            SpaceDirectoryFragment_MembersInjector.injectEpoxyController(spaceDirectoryFragment,
                                    SpaceDirectoryController_Factory.newInstance(graph.avatarRenderer, graph.strings, ColorProvider(app), errors))
                }
            }
        }
        val activity = Robolectric.buildActivity(SpaceExploreActivity::class.java, SpaceExploreActivity.newIntent(app, GARDEN)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Garden", activity.title.toString())
        assertEquals(listOf("Roses" to "View", "Flower beds" to "View"), rows(activity))

        row(activity, "Flower beds").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Flower beds", activity.title.toString())
        assertEquals(listOf("Tulips" to "Join"), rows(activity))
        row(activity, "Tulips").findViewById<View>(R.id.spaceChildButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(TULIPS), joined)
        assertEquals(listOf("Tulips" to "View"), rows(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("Garden", activity.title.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    private fun views(activity: SpaceExploreActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(activity: SpaceExploreActivity) = views(activity).map {
        it.findViewById<TextView>(R.id.spaceChildName)!!.text.toString() to it.findViewById<TextView>(R.id.spaceChildButton)!!.text.toString()
    }

    private fun row(activity: SpaceExploreActivity, name: String) = views(activity).first { it.findViewById<TextView>(R.id.spaceChildName)?.text == name }

    companion object {
        private const val GARDEN = "!garden:example.net"
        private const val ROSES = "!roses:example.net"
        private const val BEDS = "!beds:example.net"
        private const val TULIPS = "!tulips:example.net"
    }
}
