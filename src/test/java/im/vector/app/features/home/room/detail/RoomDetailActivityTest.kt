/*
 * Exercises the room screen end to end against the program's own server: sending a typed message,
 * sending a read receipt on open, the notice shown for a refused message and its resend or delete,
 * and accepting an invite. Some tests build RoomDetailActivity straight from its intent, and
 * others reach it through the launcher and home as a user would. Two private helpers talk to the
 * server over plain HTTP with a session's access token. setAliceLevel changes power levels as bob,
 * and readers reads back read receipts. composer tells whether the composer is on screen: it
 * returns the first EditText in the view tree, or null when there is none.
 */
package im.vector.app.features.home.room.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import android.widget.Button
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import im.vector.app.test.openRoom
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.activeSession
import im.vector.app.test.composeRoot
import androidx.compose.ui.semantics.SemanticsNode
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.texts
import org.gallarel.android.sdk.api.session.room.model.Membership
import im.vector.app.test.all
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A room opened through the program's own graph, signed in against the chat server stand-in: a typed message is sent. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test runs against its own ProgramSession.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // lets the timeline's last update reach the screen's composition and its frames run before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aTypedMessageIsSentToTheRoomAndTheComposerEmpties() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        // Builds the screen's intent directly, skipping home, for a room the program already
        // stores.
        val intent = RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()
        // Counts the server's events before sending, so awaitServerEvent only considers events
        // that come after this point.
        val before = program.serverEvents(roomId).size

        // The composer view is attached asynchronously after setup, so the test waits for it
        // before typing.
        awaitMain { composer(activity.window.decorView) != null }
        composer(activity.window.decorView)!!.setText("Hello room")
        activity.clickNode { "Send" in it.descriptions() }

        // The content must be exactly these two keys; any extra field such as a format would fail
        // the equality.
        assertEquals(mapOf("msgtype" to "m.text", "body" to "Hello room"), program.awaitServerEvent(roomId, before, "m.room.message"))
        // and shows in the room's timeline
        val rows = { activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single().timelineEventController.adapter.copyOfModels }
        // Reads the timeline's Epoxy models, not drawn views, and waits until the sent text has
        // its own message row.
        awaitMain { rows().filterIsInstance<MessageTextItem_>().any { it.message().toString() == "Hello room" } }
        // The composer is cleared only after the send, so the test waits for it instead of
        // checking at once.
        awaitMain { composer(activity.window.decorView)!!.text.isEmpty() }
    }

    @Test
    fun openingTheRoomSendsAReadReceiptThatTheServerHolds() {
        // Alice creates the room through her session before the program starts, so home lists it
        // after the launcher's sync.
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        // From the launcher: the restored session's own sync brings the room to home, whose row opens it.
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Lobby")
        try {
            // Any row at all counts as proof that the timeline has loaded, which is when a read
            // receipt can be sent for its latest event.
            screen.get().awaitTimelineRow { true }
            // readers makes a fresh sync request on each poll, so the loop ends once the server
            // has stored alice's receipt.
            awaitMain { program.session.myUserId in readers(roomId) }
        } finally {
            // This class has no controller fields, so each test that uses the launcher destroys
            // its own screens in finally.
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
        }
    }

    @Test
    fun aMessageTheServerRefusedShowsTheNoticeAndIsResentOrDeletedFromIt() {
        val roomId = runBlocking {
            // Under the trusted private chat preset, invitees get the creator's power level, which
            // is what lets bob change alice's level below.
            program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf("@bob:localhost"), preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT))
        }
        val bob = program.otherAccount("bob")
        // Bob must have joined to send the power-levels state event.
        runBlocking { bob.roomService().joinRoom(roomId) }
        val home = program.startFromLauncher().get()
        try {
            val activity = home.openRoom("Lobby").get()
            // Idles the main looper for 100 ms on each call, so the notice's buttons are drawn
            // before the view tree is searched for one with exactly this text.
            fun button(text: String) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    .let { activity.window.decorView.all().firstOrNull { (it as? Button)?.text == text } }
            // Bob takes alice's right to write: the server refuses her message and the notice takes the composer's place.
            setAliceLevel(bob, roomId, 0)
            // Alice's level is now 0, below the 50 needed to send, so the send below is refused by
            // the server.
            awaitMain { composer(activity.window.decorView) != null }
            composer(activity.window.decorView)!!.setText("Hello room")
            activity.clickNode { "Send" in it.descriptions() }
            awaitMain { button("Resend all") != null }
            // composer returns null only when no EditText is left in the tree, which shows that
            // the notice has replaced the composer.
            assertEquals(null, composer(activity.window.decorView))

            // The level goes back to 100 before the resend, so the server accepts the same message
            // this time.
            setAliceLevel(bob, roomId, 100)
            button("Resend all")!!.performClick()
            // Counts from 0 because the refused attempt was never stored, so the first message
            // event the server holds must be the resent one.
            assertEquals(mapOf("msgtype" to "m.text", "body" to "Hello room"), program.awaitServerEvent(roomId, 0, "m.room.message"))
            // Both conditions are needed, since the notice goes away and the composer returns as
            // separate updates.
            awaitMain { button("Resend all") == null && composer(activity.window.decorView) != null }

            // Refused again, a message can be deleted instead (once the dialog is answered Yes): the notice goes, the server never has it.
            setAliceLevel(bob, roomId, 0)
            // With the level at 0 again, this second message is refused in the same way.
            composer(activity.window.decorView)!!.setText("Bye room")
            activity.clickNode { "Send" in it.descriptions() }
            awaitMain { button("Delete all") != null }
            button("Delete all")!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The dialog's positive button has just confirmed the delete, and the wait is for the
            // notice to give way to the composer.
            awaitMain { button("Delete all") == null && composer(activity.window.decorView) != null }
            // "Bye room" must be absent: deleting drops it locally and never sends it.
            assertEquals(listOf("Hello room"), program.serverEvents(roomId).filter { it["type"] == "m.room.message" }.map { (it["content"] as Map<*, *>)["body"] })
            activity.finish()
        } finally {
            home.finish()
        }
    }

    @Test
    fun anInviteIsAcceptedOnTheRoomScreenAndTheOtherAccountsMessagesThenArrive() {
        val bob = program.otherAccount("bob")
        // Home starts before bob's room exists, so the invite reaches alice through the running
        // program's sync and not its first one.
        val home = program.startFromLauncher().get()
        try {
            val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Lunch", invitedUserIds = listOf("@alice:localhost"))) }
            // Home's invites, drawn with Compose above the room list: a tap on the invite opens its room.
            fun invites() = home.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                    .filterIsInstance<RoomListFragment>().single().requireView().findViewById<RecyclerView>(R.id.roomListView)!!
                    .apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                    .let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); it.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode }
            // invites() lays the room list out at a fixed 1000×3000 size and idles before it reads
            // the Compose semantics tree, so the invite row exists to be found; the wait repeats
            // all of that until the room's name shows.
            awaitMain { invites()?.texts()?.contains("Lunch") == true }
            // the innermost clickable around the room's name (the section around it takes taps and does nothing)
            fun row(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::row)
                    ?: node.takeIf { SemanticsActions.OnClick in it.config && "Lunch" in it.texts() }
            // row searches children first, so it returns the deepest clickable node holding
            // "Lunch". Its OnClick action is invoked directly, without a simulated touch.
            row(invites()!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Home only starts the room screen's intent, so the test waits for it and builds the
            // activity from that intent itself.
            awaitMain { shadowOf(home).peekNextStartedActivity() != null }
            val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

            // Invited, the room screen offers the invite in place of the composer; accepted, the room is joined.
            activity.clickNode { "Accept the invite" in it.texts() }
            // Waits for two things: the session marks the room as joined, and the invite prompt
            // gives way to the composer.
            awaitMain { program.activeSession.roomService().getRoomSummary(roomId)?.membership == Membership.JOIN && composer(activity.window.decorView) != null }
            // Bob's message reaches alice only through sync, after she has joined.
            program.sendMessageOnServer(bob, roomId, "noon", """{"msgtype":"m.text","body":"Noon?"}""")
            activity.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "Noon?" }
            activity.finish()
        } finally {
            home.finish()
        }
    }

    /** Bob sets alice's power level in the room, where only a level of 50 may write. */
    private fun setAliceLevel(bob: Session, roomId: String, level: Int) {
        // Bob keeps 100, alice gets [level], and events_default of 50 means alice can send
        // messages only when her level is 50 or more; changing power levels needs 100.
        val body = """{"users":{"@bob:localhost":100,"@alice:localhost":$level},"events_default":50,"state_default":50,"events":{"m.room.power_levels":100}}"""
        // The trailing slash is the empty state key that m.room.power_levels uses, and the request
        // is authorised with bob's token.
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/state/m.room.power_levels/")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").put(body.toRequestBody("application/json".toMediaType())).build()
        // Asserting the status code makes a refused change fail here, instead of showing up later
        // as a wait that times out.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    /** The users whose read receipt in the room the server holds, from a first sync's answer (its m.receipt event). */
    @Suppress("UNCHECKED_CAST")
    private fun readers(roomId: String): Set<String> {
        // A sync request with no since token returns the rooms' current state, including the
        // ephemeral receipts.
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/sync")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").build()
        val sync = Moshi.Builder().build().adapter(Map::class.java).fromJson(OkHttpClient().newCall(request).execute().use { it.body!!.string() })!!
        // A room that is not under join yet yields no readers, which keeps the polling in the test
        // going.
        val room = ((sync["rooms"] as Map<String, Any?>)["join"] as Map<String, Map<String, Any?>>)[roomId] ?: return emptySet()
        val events = (room["ephemeral"] as Map<String, Any?>)["events"] as List<Map<String, Any?>>
        // Receipt content maps event ids to receipt types and then to user ids. For example,
        // {"$e":{"m.read":{"@alice:localhost":{}}}} gives {"@alice:localhost"}.
        return events.filter { it["type"] == "m.receipt" }.flatMap { (it["content"] as Map<String, Map<String, Map<String, Any?>>>).values }
                .flatMap { it["m.read"].orEmpty().keys }.toSet()
    }

    /**
     * A depth-first search that returns the first EditText it meets. Every test here relies on the
     * room screen having exactly one EditText, the composer.
     */
    private fun composer(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composer(group.getChildAt(it)) } }
}
