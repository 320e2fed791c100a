/*
 * Two tests build a room on the program's server where bob posts a message and then a reply to it,
 * start alice's app from the launcher, open the room and wait for the reply's timeline row. The
 * first test reads the quote's Compose semantics for the sender name and its Android views for the
 * quoted text. The second test puts 40 messages between the two, taps the quote and waits for the
 * quoted message's row to be selected. Both controllers are kept in fields so tearDown can destroy
 * them, room screen first.
 */
package com.fenlavel.features.room.conversation.timeline

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A reply in the room's timeline: its text row quotes the message it replies to (its sender and its text) over the
 * reply. Bob makes the room on the chat server stand-in and replies to his own message; alice's program from the
 * launcher syncs it and home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class ReplyViewUITest {
    private val program = ProgramSession()

    /**
     * Nullable because a test can fail before either screen opens; tearDown uses safe calls.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Idling lets posted teardown work finish before the session closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aReplyQuotesTheMessageItRepliesTo() {
        val bob = program.otherAccount("bob")
        // alice joins right after bob's create, so she is a member before any message is sent.
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // m1 is the transaction id; the returned event id goes into the reply's m.in_reply_to.
        val messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"Lunch at noon?"}""")
        val replyId = program.sendMessageOnServer(bob, roomId, "m2",
                """{"msgtype":"m.text","body":"Or at one","m.relates_to":{"m.in_reply_to":{"event_id":"$messageId"}}}""")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        // Waits for the row whose MessageTextItem_ model carries the reply's event id.
        val row = activity.awaitTimelineRow { it is MessageTextItem_ && it.attributes().informationData.eventId == replyId }
        // The quote lives in this ComposeView: its sender is read through semantics, its text as a
        // TextView inside it.
        val quote = row.findViewById<ComposeView>(R.id.messageContentView)!!
        // Both conditions sit in one wait because the quote can fill in over several frames.
        awaitMain {
            quote.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.contains("bob") == true &&
                    quote.all().any { it is TextView && it.text.toString() == "Lunch at noon?" }
        }
        // The reply's own text sits in a separate TextView of the same row.
        awaitMain { row.findViewById<TextView>(R.id.messageTextView)?.text.toString() == "Or at one" }
    }

    @Test
    fun tappingAReplysQuoteJumpsToTheQuotedMessage() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // The quoted message comes first, so the 40 messages that follow push it off the first
        // page loaded.
        val messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"Lunch at noon?"}""")
        // More messages after it than the room screen's first page holds.
        repeat(40) { program.sendMessageOnServer(bob, roomId, "later$it", """{"msgtype":"m.text","body":"Later $it"}""") }
        val replyId = program.sendMessageOnServer(bob, roomId, "m2",
                """{"msgtype":"m.text","body":"Or at one","m.relates_to":{"m.in_reply_to":{"event_id":"$messageId"}}}""")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        val quote = activity.awaitTimelineRow { it is MessageTextItem_ && it.attributes().informationData.eventId == replyId }
                .findViewById<ComposeView>(R.id.messageContentView)!!
        awaitMain { quote.all().any { it is TextView && it.text.toString() == "Lunch at noon?" } }
        // Lets the quote's layout settle before its click action is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Takes the first semantics node that has an OnClick action and calls that action
        // directly, as a tap would.
        quote.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.OnClick in it.config }!!
                .config[SemanticsActions.OnClick].action!!.invoke()

        // The list loads older pages to the quoted message and shows its row, highlighted.
        awaitMain { activity.awaitTimelineRow { it is MessageTextItem_ && it.attributes().informationData.eventId == messageId }.isSelected }
    }
}
