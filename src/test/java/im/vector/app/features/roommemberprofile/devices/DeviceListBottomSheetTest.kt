package im.vector.app.features.roommemberprofile.devices

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.settings.rows
import im.vector.app.features.themes.ThemeUtils
import im.vector.app.test.ProgramSession
import im.vector.app.test.actionTitles
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoomProfile
import im.vector.app.test.otherAccount
import im.vector.app.test.sheetRows
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import im.vector.app.test.tapAction
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A member's device list, opened from the member's page (home's row of the room, Settings, Members, the member) by its
 * "Devices" row: bob's device as the server's keys/query gives it, by its id; its title in the theme's colour; a tap shows its trust ("Not trusted"),
 * and "Verify manually" there makes it trusted.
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
        // Bob's client uploads its device's keys as it starts: the server knows the device once his own query lists it.
        val deviceId = bob.sessionParams.deviceId!!
        awaitMain { bob.cryptoService().getCryptoDeviceInfo(BOB).any { it.deviceId == deviceId } }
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
        val sheet = { activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST")
                ?.childFragmentManager?.findFragmentById(R.id.deviceListFragmentContainer) }
        awaitMain { (sheet() as? DeviceListFragment)?.actionTitles() == listOf(deviceId) }
        // Its title in the theme's colour on surfaces: the graph's colours come from the application's theme.
        val title = sheet()!!.sheetRows().single().findViewById<TextView>(R.id.itemVerificationActionTitle)
        assertEquals(ThemeUtils.getColor(activity, com.google.android.material.R.attr.colorOnSurface), title!!.currentTextColor)
        sheet()!!.sheetRows().single().performClick()
        awaitMain { (sheet() as? DeviceTrustInfoActionFragment)?.actionTitles()?.contains(program.app.getString(R.string.crypto_device_not_trusted)) == true }
        sheet()!!.tapAction(program.app.getString(R.string.crypto_device_verify_manually))
        awaitMain { sheet()!!.actionTitles().contains(program.app.getString(R.string.crypto_device_trusted)) }
        home.pause().stop().destroy()
        awaitMain { true }
    }

    private companion object {
        const val BOB = "@bob:localhost"
    }
}
