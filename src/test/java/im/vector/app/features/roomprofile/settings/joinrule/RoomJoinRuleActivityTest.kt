package im.vector.app.features.roomprofile.settings.joinrule

import android.view.View
import android.widget.ImageView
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
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel_Factory
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel_Factory_Impl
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
class RoomJoinRuleActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val sent = mutableListOf<Map<String, Any>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = listOf(
                    Event(type = "m.room.create", stateKey = "", content = mapOf("room_version" to "9")),
                    Event(type = "m.room.join_rules", stateKey = "", content = mapOf("join_rule" to "invite")))

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                assertEquals("m.room.join_rules", eventType)
                sent += body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room
    }

    @Test
    fun theRoomsRuleIsCheckedAndAPickedOneIsSent() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomJoinRuleChooseRestrictedViewModel::class.java to RoomJoinRuleChooseRestrictedViewModel_Factory_Impl(
                                RoomJoinRuleChooseRestrictedViewModel_Factory.create({ session }, { graph.vectorPreferences }, { graph.strings })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, RoomJoinRuleActivity_GeneratedInjector {
                override fun injectRoomJoinRuleActivity(roomJoinRuleActivity: RoomJoinRuleActivity) =
                        RoomJoinRuleActivity_MembersInjector.injectErrorFormatter(roomJoinRuleActivity, unimplemented())

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomJoinRuleFragment_GeneratedInjector {
                    override fun injectRoomJoinRuleFragment(roomJoinRuleFragment: RoomJoinRuleFragment) = RoomJoinRuleFragment_MembersInjector.create(
                            RoomJoinRuleAdvancedController_Factory.create({ graph.strings }, { ColorProvider(app) }, { graph.avatarRenderer }), { graph.avatarRenderer }
                    ).injectMembers(roomJoinRuleFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(RoomJoinRuleActivity::class.java, RoomJoinRuleActivity.newIntent(app, "!lobby:example.org")).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Only people invited" to true, "Anyone" to false), rules(activity))

        rows(activity).first { it.findViewById<TextView>(R.id.actionTitle)?.text == "Anyone" }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(mapOf("join_rule" to "public")), sent)
        assertEquals(listOf("Only people invited" to false, "Anyone" to true), rules(activity))
    }

    private fun rules(activity: RoomJoinRuleActivity) = rows(activity).mapNotNull { row ->
        row.findViewById<TextView>(R.id.actionTitle)?.let { it.text.toString() to (row.findViewById<ImageView>(R.id.actionIconImageView)!!.drawable != null) }
    }

    private fun rows(activity: RoomJoinRuleActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
