package im.vector.app.features.roomdirectory.roompreview

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.errors.ErrorDescriber
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.navigation.Navigator
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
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
class RoomPreviewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val joins = mutableListOf<Pair<String, List<String>>>()
    private val opened = mutableListOf<String>()

    private val session = object : Session by unimplemented<Session>() {
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) = null
            override suspend fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>) {
                joins += roomIdOrAlias to viaServers
                if (joins.size == 1) throw IllegalStateException("busy")
            }
        }
    }

    @Test
    fun theRoomIsJoinedThroughItsServersAndOpenedAfterAFailedTry() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.singletonEntryPoint = object : SingletonEntryPoint by unimplemented<SingletonEntryPoint>() {
            override fun provideErrorFormatter() = object : ErrorDescriber {
                override fun describe(throwable: Throwable) = "Failed: ${throwable.message}"
            }
            override fun provideNavigator() = object : Navigator by unimplemented<Navigator>() {
                override fun openRoom(context: Context, roomId: String, eventId: String?, isInviteAlreadyAccepted: Boolean, trigger: ViewRoom.Trigger?) {
                    opened += roomId
                }
            }
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomPreviewViewModel::class.java to RoomPreviewViewModel_Factory_Impl(RoomPreviewViewModel_Factory.create({ unimplemented() }, { session })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, RoomPreviewActivity_GeneratedInjector {
                override fun injectRoomPreviewActivity(roomPreviewActivity: RoomPreviewActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomPreviewNoPreviewFragment_GeneratedInjector {
                    override fun injectRoomPreviewNoPreviewFragment(roomPreviewNoPreviewFragment: RoomPreviewNoPreviewFragment) =
                            RoomPreviewNoPreviewFragment_MembersInjector.create { graph.avatarRenderer }.injectMembers(roomPreviewNoPreviewFragment)
                }
            }
        }
        val data = RoomPreviewData("!lobby:example.org", roomAlias = "#lobby:example.org", topic = "Say hello", homeServers = listOf("example.org"))
        val activity = Robolectric.buildActivity(RoomPreviewActivity::class.java, RoomPreviewActivity.newIntent(app, data)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("#lobby:example.org", "Say hello"), listOf(R.id.roomPreviewNameView, R.id.roomPreviewTopicView).map { activity.findViewById<TextView>(it)!!.text.toString() })

        activity.findViewById<TextView>(R.id.roomPreviewJoinButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Failed: busy", activity.findViewById<TextView>(R.id.roomPreviewErrorView)!!.text.toString())
        activity.findViewById<TextView>(R.id.roomPreviewJoinButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("!lobby:example.org" to listOf("example.org"), "!lobby:example.org" to listOf("example.org")), joins)
        assertEquals(listOf("!lobby:example.org"), opened)
        assertTrue(activity.isFinishing)
    }
}
