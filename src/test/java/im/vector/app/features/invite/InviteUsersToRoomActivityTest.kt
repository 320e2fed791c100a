package im.vector.app.features.invite

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Inviting people from the room's profile, through the program's own graph: a user typed in is found in the chat
 * server stand-in's user directory, picked and invited to the room.
 */
@RunWith(RobolectricTestRunner::class)
class InviteUsersToRoomActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aUserFoundByTypingIsInvitedToTheRoom() {
        program.otherAccount("bob")
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val profile = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roomId)).setup().get()
        awaitMain { rows(profile.window.decorView, R.id.matrixProfileRecyclerView).size > 1 }
        rows(profile.window.decorView, R.id.matrixProfileRecyclerView).single { it.text(R.id.actionTitle) == "Invite people" }.performClick()

        val activity = Robolectric.buildActivity(InviteUsersToRoomActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        awaitMain { rows(activity.window.decorView).isNotEmpty() }
        rows(activity.window.decorView)[0].findViewById<EditText>(R.id.formTextInputTextInputEditText)!!.setText("BO")
        awaitMain { rows(activity.window.decorView).any { it.text(R.id.userDirectoryUserName) == "bob" } }
        rows(activity.window.decorView).single { it.text(R.id.userDirectoryUserName) == "bob" }.performClick()
        awaitMain { rows(activity.window.decorView).any { it.findViewById<View>(R.id.formSubmitButton) != null } }
        rows(activity.window.decorView).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        awaitMain { activity.isFinishing }

        val member = program.serverEvents(roomId).last { it["type"] == "m.room.member" && it["state_key"] == "@bob:localhost" }
        assertEquals("invite", (member["content"] as Map<*, *>)["membership"])
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
