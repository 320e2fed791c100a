/*
 * Drives the room screen's message-actions sheet end to end under Robolectric. Each test
 * long-presses a timeline row, picks an entry in the sheet, and then checks one of two things:
 * what the program sent to the local server through ProgramSession, or what happened on the device
 * (clipboard, started intents, dialogs, composer state). The room, the activity and the message id
 * are lazy and chained, so the room is created first, the message is posted next, then home is
 * launched and the room opened, and the id is read last. The shared steps live in longPressAndPick
 * and send: lay out the timeline list, find the row by event id, wait for the sheet, invoke the
 * action, and wait for the sheet to close.
 */
package im.vector.app.features.home.room.detail.timeline.action

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.core.content.IntentCompat
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.reactions.EmojiReactionPickerActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import im.vector.app.core.epoxy.bottomsheet.BottomSheetQuickReactionsItemModel
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.RedactedMessageItem_
import android.widget.Button
import im.vector.app.features.userdirectory.ActionItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.activeSession
import im.vector.app.test.all
import im.vector.app.test.openRoom
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.askServer
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.texts
import androidx.compose.ui.semantics.SemanticsActions
import app.composer.ComposerMode
import com.airbnb.mvrx.withState
import im.vector.app.features.home.HomeActivity
import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A long press on a message of the room screen opens its actions sheet: a reply, an edit, a reaction (quick or from the
 * reaction picker, by category or found by name) and a redaction reach the server; copy, share and view source act. The room is
 * opened from home, the program's own sync bringing it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageActionsBottomSheetTest {
    /**
     * One program per test instance, and JUnit makes a fresh instance for each test, so rooms and
     * sessions are not carried from one test to the next.
     */
    private val program = ProgramSession()

    /**
     * Kept so tearDown can take the screens down; both stay null in a test that never touches
     * [activity].
     */
    private var screen: ActivityController<RoomDetailActivity>? = null
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        // The room screen is taken down before home, and the safe calls skip any screen that was
        // never opened.
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Sync is stopped only while a session is held; the main looper then runs for a second so
        // that posted work finishes before the program closes.
        if (program.graph.activeSessionHolder.get().hasActiveSession()) program.activeSession.syncService().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /**
     * Created on first use, blocking the test thread; openRoom later looks the room up by the name
     * "Lobby".
     */
    private val roomId by lazy { runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) } }

    /** The room screen, opened from home, over a room with the user's message "Hello", whose id is [messageId]. */
    private val activity by lazy {
        // Posting before the launcher start means the program's first sync already brings the
        // message.
        program.sendMessageOnServer(program.session, roomId, "hello", """{"msgtype":"m.text","body":"Hello"}""")
        home = program.startFromLauncher()
        // The room screen's controller is kept in [screen] for tearDown, and its activity becomes
        // the lazy value.
        home!!.get().openRoom("Lobby").also { screen = it }.get()
    }

    /**
     * Touching [activity] first makes sure the message was posted; the last message event on the
     * server is then the "Hello" just sent, since nothing else was sent yet.
     */
    private val messageId by lazy { activity.let { program.serverEvents(roomId).last { it["type"] == "m.room.message" }["event_id"] as String } }

    @Test
    fun theSheetsReplyEditReactionAndRedactionGoOut() {

        longPressAndPick(activity, messageId, "Reply")
        send(activity, "Reply", "Sure", roomId, expect = mapOf("m.in_reply_to" to mapOf("event_id" to messageId)))

        longPressAndPick(activity, messageId, "Edit")
        send(activity, "Edit", "Hello there", roomId, expect = mapOf("rel_type" to "m.replace", "event_id" to messageId))

        // Server event count before the reaction; the redaction wait below reuses it, and the
        // event type keeps the two apart.
        val before = program.serverEvents(roomId).size
        // "👍" is the title of no action row, so longPressAndPick falls through to the
        // quick-reactions row.
        longPressAndPick(activity, messageId, "👍")
        assertEquals(mapOf("rel_type" to "m.annotation", "event_id" to messageId, "key" to "👍"),
                program.awaitServerEvent(roomId, before, "m.reaction")["m.relates_to"])

        longPressAndPick(activity, messageId, "Remove")
        program.awaitServerEvent(roomId, before, "m.room.redaction")
        // Once redacted, the server's copy of the original event has empty content.
        assertEquals(emptyMap<String, Any>(), program.serverEvents(roomId).first { it["event_id"] == messageId }["content"])
        // and the timeline shows the message as deleted
        awaitMain { rows(activity).any { it is RedactedMessageItem_ && it.attributes().informationData.eventId == messageId } }
    }

    @Test
    fun addReactionOpensThePickerWhoseEmojiFoundByNameGoesOutAsAReaction() {
        longPressAndPick(activity, messageId, "Add Reaction")
        // The picker is started for a result; its recorded intent is replayed into a picker
        // activity built by Robolectric.
        val started = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(EmojiReactionPickerActivity::class.java, started.intent).setup()
        // Pairs each clickable result row's emoji text with the row itself, so that results can be
        // read and clicked.
        fun shown() = picker.get().window.decorView.all().mapNotNull { row ->
            row.findViewById<TextView>(R.id.emojiResultEmoji)?.takeIf { row.hasOnClickListeners() }?.let { it.text.toString() to row }
        }
        // the chooser lists the set by category, then the search finds the emoji by name
        awaitMain { shown().any { it.first == "😀" } }
        // The query is set without submitting; the wait below expects exactly one result, "🐱".
        picker.get().findViewById<SearchView>(R.id.emojiPickerSearchView)!!.setQuery("cat", false)
        awaitMain { shown().map { it.first } == listOf("🐱") }
        assertEquals("cat face", shown().single().second.findViewById<TextView>(R.id.emojiResultName)!!.text.toString())

        val before = program.serverEvents(roomId).size
        shown().single().second.performClick()
        // The result code and intent the picker set are handed back to the room screen by hand,
        // which then sends the reaction.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
        picker.pause().stop().destroy()
        assertEquals(mapOf("rel_type" to "m.annotation", "event_id" to messageId, "key" to "🐱"),
                program.awaitServerEvent(roomId, before, "m.reaction")["m.relates_to"])
    }

    @Test
    fun copyShareAndViewSourceAct() {
        longPressAndPick(activity, messageId, "Copy")
        // Copy puts the message body in the first item of the primary clip.
        assertEquals("Hello", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        longPressAndPick(activity, messageId, "Share")
        // Share starts a chooser, and the shared text sits in the intent carried as its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("Hello", IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        longPressAndPick(activity, messageId, "View Source")
        // View Source shows a dialog whose message is the event as JSON; the check expects the id
        // and body fields with a space after each colon.
        val source = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(source, "\"event_id\": \"$messageId\"" in source && "\"body\": \"Hello\"" in source)
    }

    @Test
    fun theSheetShowsTheMessagesPreviewRow() {
        // Same row lookup as longPressAndPick, but it stops after the long press so the sheet can
        // be read instead of used.
        val list = find(activity.window.decorView, RecyclerView::class.java) { it.adapter == fragment(activity).timelineEventController.adapter }!!
        var row: View? = null
        awaitMain {
            // Measuring and laying out the list in every round lets view holders be bound for rows
            // that arrived since the last round.
            list.measure(exactly(list.width), exactly(list.height))
            list.layout(list.left, list.top, list.right, list.bottom)
            row = list.findViewHolderForAdapterPosition(rows(activity).indexOfFirst { (it as? AbsMessageItem<*>)?.attributes?.informationData?.eventId == messageId })?.itemView
            row != null
        }
        row!!.performLongClick()
        fun text(id: Int): String? {
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<MessageActionsBottomSheet>().firstOrNull()?.view ?: return null
            // The sheet's list gets a fixed 1000 by 3000 size so that its first child, the preview
            // row, is laid out and can be read.
            val rows = find(sheet, RecyclerView::class.java) { true }!!.apply { measure(exactly(1000), exactly(3000)); layout(0, 0, 1000, 3000) }
            return rows.getChildAt(0)?.findViewById<TextView>(id)?.text?.toString()
        }
        awaitMain { text(R.id.bottom_sheet_message_preview_body) == "Hello" }
        // "alice" is the program's own user, the sender of "Hello".
        assertEquals("alice", text(R.id.bottom_sheet_message_preview_sender))
    }

    @Test
    fun aReplysPanelShowsTheMessageAndItsCloseGoesBackToAPlainMessage() {
        longPressAndPick(activity, messageId, "Reply")
        // the panel over the composer: the mode, the message replied to, and a close button with no word
        fun screen() = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
        // Waits for the composer panel to show both the mode "Reply" and the quoted "Hello".
        awaitMain { screen().texts().containsAll(listOf("Reply", "Hello")) }
        // The close button is found as the clickable node whose only text is empty, and its click
        // action is invoked directly.
        screen().find { SemanticsActions.OnClick in it.config && it.texts() == listOf("") }!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { withState(fragment(activity).beeperMessageComposerViewModel) { it } is ComposerMode.Regular }
        val before = program.serverEvents(roomId).size
        find(activity.window.decorView, EditText::class.java) { true }!!.setText("Plain")
        // Gives queued main-thread work half a second to run before sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fragment(activity).sendTextMessage()
        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        // The body is "Plain" and there is no m.relates_to, so the reply was dropped along with
        // the panel.
        assertEquals(listOf("Plain", null), listOf(content["body"], content["m.relates_to"]))
    }

    @Test
    fun aReportOfAnothersMessageReachesTheServerWithItsReason() {
        // Bob must be invited before he can join alice's room.
        val bob = program.otherAccount("bob")
        program.askServer(program.session, "POST", "rooms/$roomId/invite", """{"user_id":"${bob.myUserId}"}""")
        runBlocking { bob.roomService().joinRoom(roomId) }
        val bobsMessage = program.sendMessageOnServer(bob, roomId, "ad", """{"msgtype":"m.text","body":"Buy now"}""")
        // Report is picked on bob's message, not on the user's own.
        longPressAndPick(activity, bobsMessage, "Report")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_report_content_input)!!.setText("Spam")
        // The positive button sends the report with the typed reason.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { program.server.contentReports.isNotEmpty() }
        // The server records the room, event, reporter, score and reason of the single report.
        assertEquals(mapOf("room_id" to roomId, "event_id" to bobsMessage, "user_id" to program.session.myUserId, "score" to -100, "reason" to "Spam"),
                program.server.contentReports.single())
    }

    @Test
    fun anUnsentMessageIsCancelledFromTheSheetOnceConfirmed() {
        // Called first so the timeline fragment is found before the server stops.
        fragment(activity)
        // The chat server goes away: the user's next message can't be sent, and the room offers to resend it.
        program.server.stop()
        find(activity.window.decorView, EditText::class.java) { true }!!.setText("Never mind")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fragment(activity).sendTextMessage()
        fun unsent() = rows(activity).filterIsInstance<MessageTextItem_>().firstOrNull { it.message()?.toString() == "Never mind" }
        // The failed send leaves the row in the timeline and brings up a "Resend all" button; the
        // wait needs both.
        awaitMain { unsent() != null && activity.window.decorView.all().any { (it as? Button)?.text == "Resend all" } }

        // The unsent row is found by its local event id; picking Cancel opens a confirmation
        // dialog.
        longPressAndPick(activity, unsent()!!.attributes.informationData.eventId, "Cancel")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Once confirmed, the message row leaves the timeline.
        awaitMain { unsent() == null }
    }

    private fun send(activity: RoomDetailActivity, mode: String, text: String, roomId: String, expect: Map<String, Any>) {
        // Event count before sending, so that awaitServerEvent looks only at what comes after.
        val before = program.serverEvents(roomId).size
        // the user types once the composer shows the mode's panel over the message (and has taken an edit's text)
        awaitMain { activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts().containsAll(listOf(mode, "Hello")) }
        val composer = find(activity.window.decorView, EditText::class.java) { true }!!
        composer.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fragment(activity).sendTextMessage()
        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        // Only the keys named in [expect] are compared, so extra keys in m.relates_to pass. For a
        // reply, only "m.in_reply_to" is checked. The cast fails the test if m.relates_to is
        // missing.
        assertEquals(expect, (content["m.relates_to"] as Map<*, *>).filterKeys { it in expect.keys })
    }

    /** Long-presses the row of [eventId] and picks the sheet's row titled [title] (an action, or a quick reaction). */
    private fun longPressAndPick(activity: RoomDetailActivity, eventId: String, title: String) {
        val controller = fragment(activity).timelineEventController
        // The list is the RecyclerView bound to the timeline controller's adapter, not any other
        // list on the screen.
        val list = find(activity.window.decorView, RecyclerView::class.java) { it.adapter == controller.adapter }!!
        var row: View? = null
        awaitMain {
            list.measure(exactly(list.width), exactly(list.height))
            list.layout(list.left, list.top, list.right, list.bottom)
            // While the event is not among the models, the position is -1, no view holder is
            // found, and the wait goes on.
            val position = rows(activity).indexOfFirst { (it as? AbsMessageItem<*>)?.attributes?.informationData?.eventId == eventId }
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        row!!.performLongClick()
        var sheet: MessageActionsBottomSheet? = null
        awaitMain {
            // The sheet may sit in a child fragment manager, so the whole fragment tree is
            // searched.
            sheet = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<MessageActionsBottomSheet>().firstOrNull()
            // The sheet counts as ready only once its models include action rows.
            sheet?.messageActionsEpoxyController?.adapter?.copyOfModels?.any { it is ActionItem_ } == true
        }
        val models = sheet!!.messageActionsEpoxyController.adapter.copyOfModels
        // A matching action row is clicked, with the long-pressed row as its view. Only when none
        // matches is [title] passed as an emoji to the single quick-reactions row.
        models.filterIsInstance<ActionItem_>().firstOrNull { it.title() == title }?.clickAction()?.invoke(row!!)
                ?: models.filterIsInstance<BottomSheetQuickReactionsItemModel>().single().listener!!.didSelect(title, true)
        // Waits for the sheet to close so the next pick finds a fresh one.
        awaitMain { activity.supportFragmentManager.fragments.flatMap { it.all() }.none { it is MessageActionsBottomSheet } }
    }

    /**
     * A snapshot of the timeline's models; its indexes are the adapter positions used above.
     */
    private fun rows(activity: RoomDetailActivity) = fragment(activity).timelineEventController.adapter.copyOfModels

    /**
     * Pre-order: the fragment itself, then each child's tree in turn.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Blocks until the timeline fragment is attached anywhere in the activity's fragment tree.
     */
    private fun fragment(activity: RoomDetailActivity): BeeperTimelineFragment {
        var found: BeeperTimelineFragment? = null
        awaitMain {
            found = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BeeperTimelineFragment>().firstOrNull()
            found != null
        }
        return found!!
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Depth-first pre-order search. The view is cast only when it is of [type], and the first view
     * that also passes [match] is returned.
     */
    private fun <V : View> find(view: View, type: Class<V>, match: (V) -> Boolean): V? = (view.takeIf { type.isInstance(it) } as V?)?.takeIf(match)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type, match) } }
}
