package im.vector.app.features.roomprofile.notifications

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openProfilePage
import im.vector.app.test.rows
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's notification page through the program's own graph; the picked state is set on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomNotificationSettingsFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun anEncryptedRoomsStateIsCheckedAndAPickedOneIsSet() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        runBlocking {
            program.session.getRoom(roomId)!!.stateService().sendStateEvent("m.room.encryption", "", mapOf("algorithm" to "m.megolm.v1.aes-sha2"))
        }
        program.storeState(roomId, "Lobby")
        val fragment = program.openProfilePage(roomId, RoomNotificationSettingsFragment::class.java)
        awaitMain { checked(fragment).isNotEmpty() }
        assertEquals(listOf("All messages"), checked(fragment))
        assertEquals(program.app.getString(R.string.room_settings_room_notifications_encryption_notice),
                fragment.rows(height = 3000).firstNotNullOf { it.findViewById<TextView>(R.id.notificationsFooterText) }.text.toString())

        fragment.rows(height = 3000).first { it.findViewById<TextView>(R.id.settings_helper_text)?.text == "None" }.performClick()
        awaitMain { checked(fragment) == listOf("None") }
    }

    private fun checked(fragment: RoomNotificationSettingsFragment) = fragment.rows(height = 3000)
            .mapNotNull { it.findViewById<TextView>(R.id.settings_helper_text) }
            .filter { it.compoundDrawablesRelative[0] != null }
            .map { it.text.toString() }
}
