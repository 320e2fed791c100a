package im.vector.app.features.spaces

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class InviteRoomSpaceChooserBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val chosen = mutableListOf<String>()

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getRoomSummary(roomId: String) = mapOf(SPACE_ID to "Garden", ROOM_ID to "Roses")[roomId]
                        ?.let { RoomSummary(roomId, it, it, null, Membership.JOIN) }
            }
        }
    }

    @Test
    fun theUserChoosesToInviteToTheSpaceOrOnlyToTheRoom() {
        val holder = TestGraph(app, signedIn(null)).activeSessionHolder.apply { setActiveSession(session) }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, InviteRoomSpaceChooserBottomSheet_GeneratedInjector {
                    override fun injectInviteRoomSpaceChooserBottomSheet(inviteRoomSpaceChooserBottomSheet: InviteRoomSpaceChooserBottomSheet) =
                            InviteRoomSpaceChooserBottomSheet_MembersInjector.injectActiveSessionHolder(inviteRoomSpaceChooserBottomSheet, holder)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val listener = object : InviteRoomSpaceChooserBottomSheet.InteractionListener {
            override fun inviteToSpace(spaceId: String) {
                chosen += "space $spaceId"
            }

            override fun inviteToRoom(roomId: String) {
                chosen += "room $roomId"
            }
        }

        val sheet = InviteRoomSpaceChooserBottomSheet.show(activity.supportFragmentManager, SPACE_ID, ROOM_ID, listener)
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        assertEquals(listOf("To Garden", "Only to Roses"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.actionTitle)!!.text.toString() })
        list.getChildAt(1).performClick()

        assertEquals(listOf("room $ROOM_ID"), chosen)
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
        private const val ROOM_ID = "!roses:example.net"
    }
}
