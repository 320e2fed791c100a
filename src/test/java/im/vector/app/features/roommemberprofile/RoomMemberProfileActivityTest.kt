package im.vector.app.features.roommemberprofile

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.test.all
import im.vector.app.test.otherAccount
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.widget.TextView
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import im.vector.app.test.storeState
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A member's profile through the program's graph, opened as the member list opens it: Eve, banned from the lobby where
 * she is a moderator, with whom alice has a direct chat; rooms made on the chat server stand-in and put in the store. Then
 * Bob, a member, to whom alice (the room's admin) does what her page offers: each action reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMemberProfileActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aBannedMemberShowsTheirBanAndRoleInTheRoomAndOpensTheDirectChatWithThem() {
        val lobby = program.storedRoom(CreateRoomParams(name = "Lobby"))
        @Suppress("UNCHECKED_CAST")
        val levels = program.serverEvents(lobby).last { it["type"] == "m.room.power_levels" }["content"] as Map<String, Any>
        runBlocking {
            program.session.getRoom(lobby)!!.stateService().sendStateEvent("m.room.power_levels", "",
                    levels + ("users" to (levels["users"] as Map<*, *>) + (EVE to 50)))
        }
        program.storeState(lobby, "Lobby", mapOf(EVE to ("ban" to "Eve")))
        val dm = program.storedRoom(CreateRoomParams(invitedUserIds = listOf(EVE), isDirect = true), mapOf(EVE to ("join" to "Eve")))
        program.writeStore { it.where(RoomSummaryEntity::class.java).equalTo("roomId", dm).findFirst()!!.isDirect = true }

        val intent = RoomMemberProfileActivity.newIntent(program.app, RoomMemberProfileArgs(EVE, lobby))
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, intent).setup().get()
        val shown = { rows(activity.window.decorView, R.id.matrixProfileRecyclerView).map { it.text(R.id.settings_item_information) ?: it.text(R.id.settings_helper_text) ?: it.text(R.id.actionTitle) } }
        awaitMain { shown().size == 8 }

        assertEquals(listOf("Eve", EVE), listOf(R.id.memberProfileNameView, R.id.memberProfileIdView).map { activity.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(listOf("Banned from this room", "Role in this room: Moderator", "Send a message", "Verify", "Devices", "Change power level", "Ignore", "Unban"),
                shown())
        rows(activity.window.decorView, R.id.matrixProfileRecyclerView)[2].performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        assertEquals(dm, opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId)
    }

    @Test
    fun theUserGivesAMemberALevelIgnoresRemovesBansUnbansVerifiesAndMessagesThem() {
        val bob = program.otherAccount("bob")
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(BOB))) }
        runBlocking { bob.roomService().joinRoom(lobby) }
        // The program started anew syncs by itself: the member's page opens once Bob's join is in its store.
        val home = program.startFromLauncher().get()
        awaitMain { program.activeSession.getRoom(lobby)?.membershipService()?.getRoomMember(BOB)?.membership == Membership.JOIN }
        val intent = RoomMemberProfileActivity.newIntent(program.app, RoomMemberProfileArgs(BOB, lobby))
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, intent).setup().get()
        val list = { rows(activity.window.decorView, R.id.matrixProfileRecyclerView) }
        fun tap(title: String) {
            awaitMain { list().any { it.text(R.id.actionTitle) == title } }
            list().first { it.text(R.id.actionTitle) == title }.performClick()
            ShadowLooper.idleMainLooper()
        }
        fun membership() = program.serverEvents(lobby).last { it["state_key"] == BOB && it["type"] == "m.room.member" }.let { (it["content"] as Map<*, *>)["membership"] }
        var seen: Dialog? = null
        // A confirmation shows once the view model's event reaches the screen: the newest dialog not yet answered.
        fun dialog(): AlertDialog {
            awaitMain { ShadowDialog.getLatestDialog().let { it != null && it !== seen } }
            return (ShadowDialog.getLatestDialog() as AlertDialog).also { seen = it }
        }

        tap("Change power level")
        val level = dialog()
        (level.window!!.decorView.all().first { it is EditText } as EditText).setText("50")
        level.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { program.serverEvents(lobby).last { it["type"] == "m.room.power_levels" }.let { ((it["content"] as Map<*, *>)["users"] as Map<*, *>)[BOB] as Number? }?.toInt() == 50 }

        tap("Ignore")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { list().none { it.text(R.id.actionTitle) == "Ignore" } }
        awaitMain { program.activeSession.accountDataService().getUserAccountDataEvents(setOf("m.ignored_user_list")).singleOrNull()?.content.toString().contains(BOB) }

        tap("Remove from this room")
        // The screen's state follows the server's answer: the ban is asked for once the removal has reached the screen
        awaitMain { membership() == "leave" && list().none { it.text(R.id.actionTitle) == "Remove from this room" } }
        tap("Ban")
        awaitMain { membership() == "ban" }
        tap("Unban")
        awaitMain { membership() == "leave" }

        tap("Verify")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is VerificationBottomSheet } }

        tap("Send a message")
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val dm = shadowOf(activity).nextStartedActivity.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId
        assertEquals(true, (program.serverEvents(dm).last { it["state_key"] == BOB }["content"] as Map<*, *>)["is_direct"])
        home.finish()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private companion object {
        const val EVE = "@eve:localhost"
        const val BOB = "@bob:localhost"
    }
}
