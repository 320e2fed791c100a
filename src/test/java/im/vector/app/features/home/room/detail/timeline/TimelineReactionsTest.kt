/*
 * Checks the reactions on bob's message Hello, with alice's program as the user. open() builds the
 * room on the server, sends the message and each reaction, starts the program and opens the room.
 * It sets roomId, messageId and activity, which every helper reads, so each test calls it first.
 * The reaction summary is read from the message's model, and what is drawn from the semantics of
 * the row's compose content. Taps go through compose nodes, in the row or in the actions sheet
 * opened by a long press, and their effect is checked both in the server's events and in the
 * summary.
 */
package im.vector.app.features.home.room.detail.timeline

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.bottomsheet.BottomSheetQuickReactionsItemModel
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsBottomSheet
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.ReactionInfoData
import im.vector.app.features.reactions.EmojiReactionPickerActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickComposeNode
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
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
 * Reactions under their message in the room's timeline and on its actions sheet: counted from the synced `m.reaction`s,
 * the user's own shown as given and taken back by a tap, another given; the row's add opens the reaction picker, its
 * show more and show less unfold and fold them. Bob makes the room on the chat server stand-in; alice's program from
 * the launcher syncs it and home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineReactionsTest {
    private val program = ProgramSession()

    /**
     * Nullable so tearDown destroys only what a test started, the room screen before home.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    /**
     * Set by open(); the helpers below read them.
     */
    private lateinit var roomId: String
    private lateinit var messageId: String
    private lateinit var activity: RoomDetailActivity

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /** Bob's message "Hello" in the room, to which bob reacted with each of [bobsKeys] and alice with 👍 (from this device), open from home. */
    private fun open(vararg bobsKeys: String) {
        val bob = program.otherAccount("bob")
        roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"Hello"}""")
        // An annotation relation pointing at Hello, with the given key.
        fun reaction(key: String) = """{"m.relates_to":{"rel_type":"m.annotation","event_id":"$messageId","key":"$key"}}"""
        // Transaction ids b0, b1 and so on keep each of bob's reactions a separate event.
        bobsKeys.forEachIndexed { i, key -> program.sendMessageOnServer(bob, roomId, "b$i", reaction(key), "m.reaction") }
        // The user's own 👍; together with bob's 👍 the summary reads a count of 2 with addedByMe
        // true.
        program.sendMessageOnServer(program.session, roomId, "a1", reaction("👍"), "m.reaction")
        home = program.startFromLauncher()
        activity = home!!.get().openRoom("Lobby").also { screen = it }.get()
    }

    /**
     * The message's model, found by event id; null until the timeline holds it.
     */
    private fun row() = fragment().timelineEventController.adapter.copyOfModels.filterIsInstance<MessageTextItem_>()
            .firstOrNull { it.attributes().informationData.eventId == messageId }

    /**
     * Null at any step while the row or its summary is missing.
     */
    private fun reactions() = row()?.attributes()?.informationData?.reactionsSummary?.reactions

    /** The row's reactions as drawn: each pill's key, then the other taps' words ("" for the add button). */
    private fun drawn(): List<String> = rowView()?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.taps().orEmpty()

    /**
     * Waits until the message's model is laid out as a row, then takes its compose content.
     */
    private fun rowView() = activity.awaitTimelineRow { it === row() }.findViewById<ComposeView>(R.id.messageContentView)

    /**
     * Pre-order walk: a node with a click action adds its first text, or an empty string, and then
     * its children are walked; a node without a click action adds nothing itself.
     */
    private fun SemanticsNode.taps(): List<String> =
            listOfNotNull(texts().firstOrNull().orEmpty().takeIf { SemanticsActions.OnClick in config }) + children.flatMap { it.taps() }

    /**
     * Retried until a clickable node in the row whose first text is the given text gets clicked.
     */
    private fun tapInRow(text: String) = awaitMain { rowView()?.clickComposeNode { it.texts().firstOrNull().orEmpty() == text } == true }

    @Test
    fun reactionsShowUnderTheirMessageAndATapTakesTheUsersOwnBack() {
        open("👍")
        // Bob's 👍 and the user's own are one entry with a count of 2.
        awaitMain { reactions() == listOf(ReactionInfoData("👍", 2, addedByMe = true)) }

        val before = program.serverEvents(roomId).size
        tapInRow("👍")
        // Taking the reaction back sends a redaction of the user's reaction.
        program.awaitServerEvent(roomId, before, "m.room.redaction")
        // Only bob's reaction remains unredacted.
        assertEquals(listOf("@bob:localhost"), givenOnServer().map { it["sender"] })
        awaitMain { reactions() == listOf(ReactionInfoData("👍", 1, addedByMe = false)) }
    }

    @Test
    fun theSheetShowsTheUsersQuickReactionAsGivenATapTakesItBackAndAnotherAddsIt() {
        open("👍")
        awaitMain { reactions() == listOf(ReactionInfoData("👍", 2, addedByMe = true)) }

        val before = program.serverEvents(roomId).size
        // 👍 is the first quick reaction
        assertEquals(listOf(true) + List(7) { false }, tapInSheet("👍"))
        program.awaitServerEvent(roomId, before, "m.room.redaction")
        assertEquals(listOf("@bob:localhost"), givenOnServer().map { it["sender"] })
        awaitMain { reactions() == listOf(ReactionInfoData("👍", 1, addedByMe = false)) }

        // After the take-back no quick reaction is given; tapping 🎉 adds a new one.
        assertEquals(List(8) { false }, tapInSheet("🎉"))
        awaitMain { reactions()?.contains(ReactionInfoData("🎉", 1, addedByMe = true)) == true }
        // Server order: bob's 👍 first, then the user's 🎉.
        assertEquals(listOf("@bob:localhost" to "👍", program.session.myUserId to "🎉"),
                givenOnServer().map { it["sender"] to ((it["content"] as Map<*, *>)["m.relates_to"] as Map<*, *>)["key"] })
    }

    @Test
    fun theRowsAddOpensTheReactionPickerWhosePickReachesTheServer() {
        open("👍")
        awaitMain { reactions() != null }
        // The add button's node has no text, so it is matched by the empty string.
        tapInRow("")
        // The picker was started for a result, and its intent carries the message id.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(messageId, started.intent.getStringExtra(EmojiReactionPickerActivity.EXTRA_EVENT_ID))
        // Robolectric does not launch started activities, so the picker is built by hand from that
        // intent.
        val picker = Robolectric.buildActivity(EmojiReactionPickerActivity::class.java, started.intent).setup()
        var emoji: View? = null
        awaitMain {
            // The clickable cell whose emoji text is 😀.
            emoji = picker.get().window.decorView.all().firstOrNull { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.emojiResultEmoji)?.text == "😀" }
            emoji != null
        }
        val before = program.serverEvents(roomId).size
        emoji!!.performClick()
        // The picker's result is handed back to the room screen, which sends the reaction.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
        picker.pause().stop().destroy()
        assertEquals(mapOf("rel_type" to "m.annotation", "event_id" to messageId, "key" to "😀"),
                program.awaitServerEvent(roomId, before, "m.reaction")["m.relates_to"])
    }

    @Test
    fun showMoreShowsAllTheReactionsAndShowLessFoldsThem() {
        // Nine keys, one more than the eight pills shown while folded.
        val keys = listOf("👍", "👎", "😄", "🎉", "😕", "❤️", "🚀", "👀", "🐱")
        open(*keys.toTypedArray())
        awaitMain { reactions()?.size == 9 }
        // eight pills, the add button, and how many more there are
        awaitMain { drawn().let { it.size == 10 && it.last() == "1 more" } }

        tapInRow("1 more")
        // Unfolded: all nine keys, then the add button and Show less.
        awaitMain { drawn().let { it.take(9).toSet() == keys.toSet() && it.drop(9) == listOf("", "Show less") } }

        tapInRow("Show less")
        // Folded again: back to eight pills, the add button and the count of hidden ones.
        awaitMain { drawn().let { it.size == 10 && it.last() == "1 more" } }
    }

    /** The room's `m.reaction` events the server holds that are not redacted. */
    private fun givenOnServer() = program.serverEvents(roomId).filter { it["type"] == "m.reaction" && it["content"] != emptyMap<String, Any>() }

    /** Long-presses bob's message and taps [key] among the quick reactions of the sheet that opens; which of them it showed as given. */
    private fun tapInSheet(key: String): List<Boolean> {
        // A long press on the message row opens its actions sheet.
        activity.awaitTimelineRow { it === row() }.performLongClick()
        var given: List<Boolean>? = null
        awaitMain {
            // the quick reactions slide in: their animation's frames run as the clock goes on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Searched through nested child fragments on each retry until the sheet appears.
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<MessageActionsBottomSheet>().firstOrNull()
            // Read before the tap, so it reports the state the sheet opened with.
            given = sheet?.messageActionsEpoxyController?.adapter?.copyOfModels?.filterIsInstance<BottomSheetQuickReactionsItemModel>()?.firstOrNull()?.selecteds
            // Returns false, so the check is retried, while the sheet has no view or list yet.
            val list = sheet?.view?.find(RecyclerView::class.java) ?: return@awaitMain false
            // Laid out to a fixed 1000 by 3000 so that the quick reactions row is created.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            // Matches a node whose only text is the key; the check is true only once such a node
            // has been clicked.
            given != null && list.all().filterIsInstance<ComposeView>().any { view -> view.clickComposeNode { it.texts() == listOf(key) } }
        }
        // A quick reaction's tap closes the sheet; waiting for that keeps a later tapInSheet from
        // finding this sheet again.
        awaitMain { activity.supportFragmentManager.fragments.flatMap { it.all() }.none { it is MessageActionsBottomSheet } }
        return given!!
    }

    /**
     * This fragment, then all of its nested child fragments.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Waits until the timeline fragment is present; its controller's adapter holds the models that
     * row() reads.
     */
    private fun fragment(): BeeperTimelineFragment {
        var found: BeeperTimelineFragment? = null
        awaitMain {
            found = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BeeperTimelineFragment>().firstOrNull()
            found != null
        }
        return found!!
    }
}
