package im.vector.app.features.spaces.leave

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.di3.SpaceStateHandler
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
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
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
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
class SpaceLeaveAdvancedActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val left = mutableListOf<String>()
    private var currentSpaceId: String? = SPACE_ID

    private val session = object : Session by unimplemented<Session>() {
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = RoomSummary(roomId, "Garden", "Garden", null, Membership.JOIN).takeIf { roomId == SPACE_ID }

            override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) =
                    if (queryParams.spaceFilter == SpaceFilter.SpecificSpace(SPACE_ID) && queryParams.memberships == listOf(Membership.JOIN)) {
                        listOf("!roses:example.net" to "Roses", "!tulips:example.net" to "Tulips").map { (id, name) -> RoomSummary(id, name, name, null, Membership.JOIN) }
                    } else emptyList()

            override suspend fun leaveRoom(roomId: String, reason: String?) {
                left += roomId
            }
        }
    }

    private val spaceStateHandler = object : SpaceStateHandler by unimplemented<SpaceStateHandler>() {
        override fun getCurrentSpaceId() = currentSpaceId
        override fun setCurrentSpace(spaceId: String?, activeSession: Session?) {
            currentSpaceId = spaceId
        }
    }

    @Test
    fun thePickedRoomsAreLeftThenTheSpaceWhichIsNoLongerSelected() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        SpaceLeaveAdvancedViewModel::class.java to SpaceLeaveAdvancedViewModel_Factory_Impl(SpaceLeaveAdvancedViewModel_Factory({ session }, { spaceStateHandler }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SpaceLeaveAdvancedActivity_GeneratedInjector {
                override fun injectSpaceLeaveAdvancedActivity(spaceLeaveAdvancedActivity: SpaceLeaveAdvancedActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SpaceLeaveAdvancedFragment_GeneratedInjector {
                    override fun injectSpaceLeaveAdvancedFragment(spaceLeaveAdvancedFragment: SpaceLeaveAdvancedFragment) =
                            SpaceLeaveAdvancedFragment_MembersInjector.injectController(spaceLeaveAdvancedFragment,
                                    SelectChildrenController_Factory.newInstance(graph.avatarRenderer, graph.strings))
                }
            }
        }
        val activity = Robolectric.buildActivity(SpaceLeaveAdvancedActivity::class.java, SpaceLeaveAdvancedActivity.newIntent(app, SPACE_ID)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Leave Garden", activity.title.toString())

        rows(activity).first { it.findViewById<TextView>(R.id.roomSelectionName)?.text == "Tulips" }.performClick()
        ShadowLooper.idleMainLooper()
        rows(activity).last().findViewById<View>(R.id.formSubmitButton)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("!tulips:example.net", SPACE_ID), left)
        assertEquals(null, currentSpaceId)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: SpaceLeaveAdvancedActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
