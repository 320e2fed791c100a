package im.vector.app.features.roommemberprofile.devices

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoomProfile
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A member's device list, opened from the member's page (home's row of the room, Settings, Members, the member) by its
 * "Devices" row. The encryption stand-in knows no devices (no engine, no crypto store): the sheet lists none, neither
 * waiting nor failing.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceListBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theProfilesDevicesRowOpensTheMembersDeviceList() {
        val bob = program.otherAccount("bob")
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(BOB))) }
        runBlocking { bob.roomService().joinRoom(lobby) }
        val home = program.startFromLauncher()
        val room = home.get().openRoomProfile("Lobby")
        fun tapRow(screen: android.app.Activity, listId: Int, textId: Int, text: String) {
            awaitMain { rows(screen.window.decorView, listId).any { it.findViewById<TextView>(textId)?.text?.toString() == text } }
            rows(screen.window.decorView, listId).first { it.findViewById<TextView>(textId)?.text?.toString() == text }.performClick()
        }
        tapRow(room.get(), R.id.matrixProfileRecyclerView, R.id.actionTitle, "Members (2)")
        tapRow(room.get(), R.id.roomSettingsRecyclerView, R.id.matrixItemTitle, "bob")
        val activity = room.get().startedScreen(RoomMemberProfileActivity::class.java).get()

        tapRow(activity, R.id.matrixProfileRecyclerView, R.id.actionTitle, "Devices")
        awaitMain { activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST")?.isResumed == true }
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST") as DeviceListBottomSheet
        val list = sheet.childFragmentManager.findFragmentById(R.id.deviceListFragmentContainer) as DeviceListFragment
        ShadowLooper.idleMainLooper()
        assertEquals(0, (list.requireView() as RecyclerView).adapter!!.itemCount)
        home.pause().stop().destroy()
        awaitMain { true }
    }

    private companion object {
        const val BOB = "@bob:localhost"
    }
}
