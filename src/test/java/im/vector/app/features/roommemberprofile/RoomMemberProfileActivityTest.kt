package im.vector.app.features.roommemberprofile

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.test.all
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.otherAccount
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.widget.TextView
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.settings.rows
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import im.vector.app.test.askServer
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.openRoom
import im.vector.app.test.openRoomProfile
import im.vector.app.test.sendMessageOnServer
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.squareup.moshi.Moshi
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A member's profile through the program's graph: Eve, banned from the lobby where she is a moderator, with whom alice has
 * a direct chat (rooms made on the chat server stand-in), her page opened by the link to her in a message of the lobby,
 * which alice opens from home after the program's start. Then Bob, a member, whose page alice (the room's admin) opens
 * from the lobby's profile (home's row, Settings, Members) and to whom she does what it offers: each action reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMemberProfileActivityTest {
    private val program = ProgramSession()

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aBannedMemberShowsTheirBanAndRoleInTheRoomAndOpensTheDirectChatWithThem() {
        val eve = program.otherAccount("eve")
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        @Suppress("UNCHECKED_CAST")
        val levels = program.serverEvents(lobby).last { it["type"] == "m.room.power_levels" }["content"] as Map<String, Any>
        val json = Moshi.Builder().build().adapter(Map::class.java)
        program.askServer(program.session, "PUT", "rooms/$lobby/state/m.room.power_levels", json.toJson(levels + ("users" to (levels["users"] as Map<*, *>) + (EVE to 50))))
        program.askServer(program.session, "POST", "rooms/$lobby/ban", """{"user_id":"$EVE"}""")
        program.sendMessageOnServer(program.session, lobby, "ask", """{"msgtype":"m.text","body":"Ask https://matrix.to/#/$EVE"}""")
        val dm = runBlocking { eve.roomService().createRoom(CreateRoomParams(invitedUserIds = listOf(program.session.myUserId), isDirect = true)) }
        runBlocking { program.session.roomService().joinRoom(dm) }

        // From the launcher, home's row of the lobby (brought by the program's own sync); the link to Eve in its message opens her page.
        val home = program.startFromLauncher().also { screens += it }.get()
        val room = home.openRoom("Lobby").also { screens += it }.get()
        val link = room.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "Ask https://matrix.to/#/$EVE" }.findViewById<TextView>(R.id.messageTextView)!!
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(link)
        awaitMain { shadowOf(room).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, shadowOf(room).nextStartedActivity).setup().also { screens += it }.get()
        val shown = { rows(activity.window.decorView, R.id.matrixProfileRecyclerView).map { it.text(R.id.settings_item_information) ?: it.text(R.id.settings_helper_text) ?: it.text(R.id.actionTitle) } }
        awaitMain { shown().size == 8 }

        assertEquals(listOf("eve", EVE), listOf(R.id.memberProfileNameView, R.id.memberProfileIdView).map { activity.findViewById<TextView>(it)!!.text.toString() })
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
        // The program started anew syncs by itself: from home's row of the lobby, the room's profile, its members, Bob once his join is in its store.
        val profile = program.startFromLauncher().also { screens += it }.get().openRoomProfile("Lobby").also { screens += it }.get()
        fun tapRow(listId: Int, textId: Int, text: String) {
            awaitMain { rows(profile.window.decorView, listId).any { it.text(textId) == text } }
            rows(profile.window.decorView, listId).first { it.text(textId) == text }.performClick()
        }
        tapRow(R.id.matrixProfileRecyclerView, R.id.actionTitle, "Members (2)")
        tapRow(R.id.roomSettingsRecyclerView, R.id.matrixItemTitle, "bob")
        awaitMain { shadowOf(profile).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(RoomMemberProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().also { screens += it }.get()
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
        val opened = shadowOf(activity).nextStartedActivity
        // The new direct chat opens once the program's sync has stored it: a message typed there reaches the server.
        val chat = Robolectric.buildActivity(RoomDetailActivity::class.java, opened).setup().also { screens += it }.get()
        val dm = opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId
        assertEquals(true, (program.serverEvents(dm).last { it["state_key"] == BOB }["content"] as Map<*, *>)["is_direct"])
        awaitMain { chat.window.decorView.all().any { it is EditText } }
        (chat.window.decorView.all().first { it is EditText } as EditText).setText("Hi Bob")
        chat.clickNode { "Send" in it.descriptions() }
        awaitMain { program.serverEvents(dm).any { (it["content"] as Map<*, *>)["body"] == "Hi Bob" } }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private companion object {
        const val EVE = "@eve:localhost"
        const val BOB = "@bob:localhost"
    }
}
