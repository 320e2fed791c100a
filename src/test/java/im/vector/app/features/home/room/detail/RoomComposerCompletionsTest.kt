/*
 * Tests the room screen's composer: slash commands must reach the server, and "@" with a name must
 * offer a member for completion. The open helper builds RoomDetailActivity from its intent and
 * returns the decor view together with the room's current server event count. The send helper puts
 * text into the composer and clicks Send. The composer helper searches the view tree for the first
 * EditText. The ignore test comes in from the launcher instead and records its controllers so that
 * tearDown destroys them.
 */
package im.vector.app.features.home.room.detail

import android.os.Looper
import app.composer.AvatarCompletableUIItem
import com.fenlavel.ui.compose.components.CompletableItemRowClick
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.html.PillImageSpan
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import im.vector.app.test.activeSession
import im.vector.app.test.openRoom
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room screen's composer, opened through the program's graph: slash commands reach the server, "@" completes members. */
@RunWith(RobolectricTestRunner::class)
class RoomComposerCompletionsTest {
    private val program = ProgramSession()
    /**
     * Set by open or from home; send and the mention test read it.
     */
    private lateinit var activity: RoomDetailActivity
    /**
     * Set only by the ignore test; elsewhere both controllers stay null and tearDown's safe calls
     * skip them.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun topicCommandSetsTheRoomTopic() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val (view, before) = open(roomId)
        send(view, "/topic Plans for Friday")
        // The topic event's content is exactly the text after "/topic ".
        assertEquals(mapOf("topic" to "Plans for Friday"), program.awaitServerEvent(roomId, before, "m.room.topic"))
        // The composer empties once the command has been handled.
        awaitMain { composer(view)!!.text.isEmpty() }
    }

    @Test
    fun inviteCommandInvitesTheUser() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val (view, before) = open(roomId)
        send(view, "/invite @bob:localhost")
        assertEquals("invite", program.awaitServerEvent(roomId, before, "m.room.member")["membership"])
        // Takes the room's last server event as the invite, so its state_key must name the invited
        // user.
        assertEquals("@bob:localhost", program.serverEvents(roomId).last()["state_key"])
    }

    @Test
    fun banCommandBansTheUser() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val (view, before) = open(roomId)
        send(view, "/ban @bob:localhost spam")
        // Only membership is compared; filterKeys drops any other keys in the event's content.
        assertEquals(mapOf("membership" to "ban"), program.awaitServerEvent(roomId, before, "m.room.member").filterKeys { it == "membership" })
    }

    @Test
    fun ignoreCommandAddsTheUserToTheAccountsIgnoredUsers() {
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        // From the launcher: the restored session's own sync brings the room, then the account's new ignored users.
        home = program.startFromLauncher()
        activity = home!!.get().openRoom("Lobby").also { screen = it }.get()
        val view = activity.window.decorView
        awaitMain { composer(view) != null }
        send(view, "/ignore @bob:localhost")
        awaitMain {
            // Reads the ignored-user list from the active session's account data, which arrives
            // through that session's sync.
            val list = program.activeSession.accountDataService().getUserAccountDataEvents(setOf("m.ignored_user_list")).firstOrNull()
            (list?.content?.get("ignored_users") as? Map<*, *>)?.keys == setOf("@bob:localhost")
        }
    }

    @Test
    fun partCommandLeavesTheRoom() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val (view, before) = open(roomId)
        send(view, "/part")
        // the server shows the room's messages to its members only
        awaitMain { runCatching { program.serverEvents(roomId) }.isFailure }
    }

    @Test
    fun anAtAndANameOfferTheMemberWhosePickIsInsertedAsAMention() {
        // Bob is stored as a joined member with the display name "Bob".
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"), mapOf("@bob:localhost" to ("join" to "Bob")))
        val (view, _) = open(roomId)
        // The cursor goes at 6, the end of "Hi @bo", so "@bo" is the word being completed.
        composer(view)!!.apply { setText("Hi @bo"); setSelection(6) }
        // the list's frames do not run here (see TimelineEventControllerTest): the row's pick is made as its click makes it
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single()
        awaitMain { fragment.completableViewModel.completables.value.isNotEmpty() }
        // Exactly one completion must be offered, and it must be an avatar item.
        val bob = fragment.completableViewModel.completables.value.single() as AvatarCompletableUIItem
        assertEquals("Bob", bob.completableField)
        // Calls the row's click object with the composer's insertCompletable, the same call a tap
        // on the row would make.
        CompletableItemRowClick(fragment.beeperMessageComposerViewModel::insertCompletable, bob)()
        // "@bo" becomes "Bob" followed by a space, so the 7 characters read "Hi Bob ".
        awaitMain { composer(view)!!.text.toString() == "Hi Bob " }
        // Exactly one pill span lies within the text's 7 characters: the mention.
        assertEquals(1, (composer(view)!!.text as Spanned).getSpans(0, 7, PillImageSpan::class.java).size)
    }

    private fun open(roomId: String): Pair<View, Int> {
        val intent = RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)
        activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()
        val view = activity.window.decorView
        awaitMain { composer(view) != null }
        // Counting the events after the screen is open lets the commands' events be awaited past
        // this point.
        return view to program.serverEvents(roomId).size
    }

    private fun send(view: View, text: String) {
        composer(view)!!.setText(text)
        activity.clickNode { "Send" in it.descriptions() }
    }

    /**
     * Depth-first search: a view that is an EditText is returned itself; otherwise the first child
     * subtree holding one wins, and a leaf that is not an EditText gives null.
     */
    private fun composer(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composer(group.getChildAt(it)) } }
}
