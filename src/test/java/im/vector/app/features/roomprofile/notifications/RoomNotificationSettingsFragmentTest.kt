package im.vector.app.features.roomprofile.notifications

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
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
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.crypto.RoomCryptoService
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import org.gallarel.android.sdk.api.session.room.notification.RoomPushRuleService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomNotificationSettingsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val set = mutableListOf<RoomNotificationState>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun cryptoService() = object : RoomCryptoService by unimplemented<RoomCryptoService>() {
            override fun isEncrypted() = true
        }
        override fun notificationService() = object : RoomPushRuleService {
            override suspend fun setRoomNotificationState(roomNotificationState: RoomNotificationState) {
                set += roomNotificationState
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room
        override fun accountDataService() = object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
            override fun getUserAccountDataEvents(filterType: Set<String>) = listOf(UserAccountDataEvent("m.push_rules", mapOf("global" to mapOf(
                    "override" to listOf(mapOf("rule_id" to "!other:example.org", "actions" to listOf("dont_notify"))),
                    "room" to listOf(mapOf("rule_id" to "!lobby:example.org", "enabled" to true, "actions" to listOf("dont_notify")))))))
        }
    }

    @Test
    fun theRoomsStateFromThePushRulesIsCheckedAndAPickedOneIsSet() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomNotificationSettingsFragment_GeneratedInjector {
                    override fun injectRoomNotificationSettingsFragment(roomNotificationSettingsFragment: RoomNotificationSettingsFragment) =
                            RoomNotificationSettingsFragment_MembersInjector.create(
                                    RoomNotificationSettingsViewModel_Factory_Impl.create(RoomNotificationSettingsViewModel_Factory.create { session }),
                                    RoomNotificationSettingsController_Factory.create(), { graph.avatarRenderer }
                            ).injectMembers(roomNotificationSettingsFragment)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = RoomNotificationSettingsFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomProfileArgs("!lobby:example.org")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Mentions and keywords only"), checked(fragment))
        assertEquals(app.getString(R.string.room_settings_room_notifications_encryption_notice),
                rows(fragment).firstNotNullOf { it.findViewById<TextView>(R.id.notificationsFooterText) }.text.toString())

        rows(fragment).first { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "None" }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(RoomNotificationState.MUTE), set)
        assertEquals(listOf("None"), checked(fragment))
    }

    private fun checked(fragment: RoomNotificationSettingsFragment) = rows(fragment)
            .mapNotNull { it.findViewById<TextView>(R.id.settings_helper_text) }
            .filter { it.compoundDrawablesRelative[0] != null }
            .map { it.text.toString() }

    private fun rows(fragment: RoomNotificationSettingsFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
