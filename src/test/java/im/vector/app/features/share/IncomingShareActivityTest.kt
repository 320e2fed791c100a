package im.vector.app.features.share

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.attachments.MultiPickerIncomingFiles
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.app.features.home.room.list.BreadcrumbsRoomComparator
import im.vector.app.features.home.room.list.ChronologicalRoomComparator
import im.vector.app.features.home.room.list.RoomSummaryItemFactory
import im.vector.app.features.home.room.typing.TypingHelper
import im.vector.app.features.navigation.Navigator
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.send.SendService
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
class IncomingShareActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val sent = mutableListOf<Pair<String, Map<String, Any>?>>()
    private val opened = mutableListOf<String>()

    private val summaries = listOf(
            RoomSummary("!old:example.org", "Old friends", "Old friends", null, Membership.JOIN, lastActivityTime = 300L),
            RoomSummary("!work:example.org", "Work", "Work", null, Membership.JOIN, lastActivityTime = 100L, breadcrumbsIndex = 1),
            RoomSummary("!family:example.org", "Family", "Family", null, Membership.JOIN, lastActivityTime = 200L, breadcrumbsIndex = 0),
            RoomSummary("!news:example.org", "News", "News", null, Membership.JOIN, lastActivityTime = 400L)
    )

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) = summaries.filter { it.membership in queryParams.memberships }
            }
            override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
                override fun sendService() = object : SendService by unimplemented<SendService>() {
                    override fun sendEvent(eventType: String, content: Map<String, Any>?) {
                        sent += roomId to content
                    }
                }
            }
        }
    }

    @Test
    fun sharedTextGoesToTheRoomPickedAmongTheLatelyViewedFirst() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        // The share rows preview no event: the formatter is made without its constructor.
        val unusedFormatter = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
                .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(DisplayableEventFormatter::class.java) as DisplayableEventFormatter }
        val holder = graph.activeSessionHolder.apply { setActiveSession(session) }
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
                        IncomingShareViewModel::class.java to IncomingShareViewModel_Factory_Impl(
                                IncomingShareViewModel_Factory.create({ session }, { BreadcrumbsRoomComparator(ChronologicalRoomComparator()) }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, IncomingShareActivity_GeneratedInjector {
                override fun injectIncomingShareActivity(incomingShareActivity: IncomingShareActivity) =
                        IncomingShareActivity_MembersInjector.injectActiveSessionHolder(incomingShareActivity, holder)

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, IncomingShareFragment_GeneratedInjector {
                    override fun injectIncomingShareFragment(incomingShareFragment: IncomingShareFragment) {
                        IncomingShareFragment_MembersInjector.injectIncomingShareController(incomingShareFragment, IncomingShareController_Factory.newInstance(
                                RoomSummaryItemFactory(unusedFormatter, unimplemented(), TypingHelper(graph.strings), graph.avatarRenderer, session, app), graph.strings))
                        IncomingShareFragment_MembersInjector.injectShareIntentHandler(incomingShareFragment, ShareIntentHandler(MultiPickerIncomingFiles(app), app))
                    }
                }
            }
        }
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
        val activity = Robolectric.buildActivity(IncomingShareActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Family", "Work", "News", "Old friends"), names(activity))

        activity.findViewById<SearchView>(R.id.searchView)!!.setQuery("wor", false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Work"), names(activity))

        rows(activity).single().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("!work:example.org" to mapOf("msgtype" to "m.text", "body" to "Look at this")), sent)
        assertEquals(listOf("!work:example.org"), opened)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: IncomingShareActivity): List<android.view.View> {
        val list = activity.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: IncomingShareActivity) = rows(activity).map { it.findViewById<TextView>(R.id.roomNameView)!!.text.toString() }
}
