package im.vector.app.features.spaces

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.errors.ErrorDescriber
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.ViewModelFactory
import im.vector.app.features.spaces.preview.SpacePreviewController_Factory
import im.vector.app.features.spaces.preview.SpacePreviewFragment
import im.vector.app.features.spaces.preview.SpacePreviewFragment_GeneratedInjector
import im.vector.app.features.spaces.preview.SpacePreviewFragment_MembersInjector
import im.vector.app.features.spaces.preview.SpacePreviewViewModel
import im.vector.app.features.spaces.preview.SpacePreviewViewModel_Factory
import im.vector.app.features.spaces.preview.SpacePreviewViewModel_Factory_Impl
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import javax.inject.Provider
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
class SpacePreviewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val joined = mutableListOf<String>()

    /** Each space's children by the child events of its state. */
    private val children = mapOf(GARDEN to listOf(ROSES, BEDS), BEDS to listOf(TULIPS))
    private val summaries = listOf(
            RoomSummary(GARDEN, "Garden", "Garden", null, Membership.INVITE, memberCount = 3, roomType = "m.space"),
            RoomSummary(ROSES, "Roses", "Roses", null, Membership.NONE),
            RoomSummary(BEDS, "Flower beds", "Flower beds", null, Membership.NONE, roomType = "m.space"),
            RoomSummary(TULIPS, "Tulips", "Tulips", null, Membership.NONE)
    )

    private fun room(roomId: String) = object : Room by unimplemented<Room>() {
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = when {
                "m.space.child" in eventTypes -> children[roomId].orEmpty().map { Event(content = mapOf("via" to listOf("example.net")), stateKey = it) }
                else -> emptyList()
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room(roomId)
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = summaries.firstOrNull { it.roomId == roomId }
            override suspend fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>) {
                joined += roomIdOrAlias
            }
        }
    }

    @Test
    fun theSpaceIsShownWithWhatItHoldsAndJoined() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val errors = object : ErrorDescriber {
            override fun describe(throwable: Throwable) = throwable.message.orEmpty()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpacePreviewViewModel::class.java to SpacePreviewViewModel_Factory_Impl(SpacePreviewViewModel_Factory.create({ errors }, { session }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SpacePreviewActivity_GeneratedInjector, ActivityEntryPoint {
                override fun injectSpacePreviewActivity(spacePreviewActivity: SpacePreviewActivity) = Unit

                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(
                        SpacePreviewSharedActionViewModel::class.java to Provider<ViewModel> { SpacePreviewSharedActionViewModel_Factory.newInstance() }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpacePreviewFragment_GeneratedInjector {
                    override fun injectSpacePreviewFragment(spacePreviewFragment: SpacePreviewFragment) =
                            SpacePreviewFragment_MembersInjector.create({ graph.avatarRenderer }, SpacePreviewController_Factory.create({ graph.avatarRenderer }, { graph.strings }))
                                    .injectMembers(spacePreviewFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(SpacePreviewActivity::class.java, SpacePreviewActivity.newIntent(app, GARDEN)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Garden", activity.title.toString())
        assertEquals("3 members", rows(activity).first().findViewById<TextView>(R.id.spaceSummaryMemberCountText)!!.text.toString())
        // A sub-space's rooms follow it.
        assertEquals(listOf("Roses", "Flower beds", "Tulips"), rows(activity).mapNotNull {
            (it.findViewById<TextView>(R.id.roomChildName) ?: it.findViewById(R.id.subSpaceName))?.text?.toString()
        })

        rows(activity).first { it.findViewById<TextView>(R.id.formSubmitButton)?.text == "Join" }.findViewById<View>(R.id.formSubmitButton)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(GARDEN), joined)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: SpacePreviewActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        private const val GARDEN = "!garden:example.net"
        private const val ROSES = "!roses:example.net"
        private const val BEDS = "!beds:example.net"
        private const val TULIPS = "!tulips:example.net"
    }
}
