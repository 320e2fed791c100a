package im.vector.app.features.roommemberprofile.devices

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A member's device list through the program's graph, opened from the member's profile as its "Devices" row opens it.
 * The encryption stand-in knows no devices (no engine, no crypto store): the sheet lists none, neither waiting nor failing.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceListBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theProfilesDevicesRowOpensTheMembersDeviceList() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"), mapOf(BOB to ("join" to "Bob")))
        val intent = RoomMemberProfileActivity.newIntent(program.app, RoomMemberProfileArgs(BOB, roomId))
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, intent).setup().get()
        val profile = { rows(activity.window.decorView, R.id.matrixProfileRecyclerView) }
        awaitMain { profile().any { it.findViewById<TextView>(R.id.actionTitle)?.text == "Devices" } }

        profile().first { it.findViewById<TextView>(R.id.actionTitle)?.text == "Devices" }.performClick()
        awaitMain { activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST")?.isResumed == true }

        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST") as DeviceListBottomSheet
        val list = sheet.childFragmentManager.findFragmentById(R.id.deviceListFragmentContainer) as DeviceListFragment
        ShadowLooper.idleMainLooper()
        assertEquals(0, (list.requireView() as RecyclerView).adapter!!.itemCount)
    }

    private companion object {
        const val BOB = "@bob:localhost"
    }
}
