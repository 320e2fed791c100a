/*
 * A single test: the room is created with bob invited, bob joins through his own account, and the
 * program starts from its launcher. Text typed into the composer must show in bob's sync as
 * typing. Leaving with back must store the text as the room's draft, and reopening the room must
 * restore it. Sending must put out the Markdown with its HTML form, and the stored draft must then
 * become empty. typingSeenBy calls the test server's sync endpoint directly with bob's access
 * token.
 */
package im.vector.app.features.home.room.detail

import android.os.Looper
import android.widget.EditText
import app.composer.draft.DraftContent
import com.squareup.moshi.Moshi
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The room screen's composer, opened from home: typing reaches the other member, the text stays as the room's draft, Markdown goes out formatted. */
@RunWith(RobolectricTestRunner::class)
class RoomComposerDraftTest {
    private val program = ProgramSession()
    /**
     * Both controllers are kept so tearDown destroys whatever is still open.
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
    fun typingIsNoticedTheDraftSurvivesLeavingAndMarkdownIsSentFormatted() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf("@bob:localhost"))) }
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        // From the launcher: the restored session's own sync brings the room to home, whose row opens it.
        home = program.startFromLauncher()

        open().setText("See **you**")
        // "@alice:localhost" is the program's user as bob's sync reports it; the wait ends once
        // typing in the composer has reached the server.
        awaitMain { "@alice:localhost" in typingSeenBy(bob.sessionParams.credentials.accessToken, roomId) }

        // Back to home, and the room opened again from there.
        screen!!.get().onBackPressedDispatcher.onBackPressed()
        awaitMain { screen!!.get().isFinishing }
        screen!!.pause().stop().destroy()
        // Clearing the field keeps tearDown from destroying this controller a second time.
        screen = null
        // The draft is stored as a regular draft holding the exact typed text.
        awaitMain { storedDraft(roomId) == DraftContent.Regular("See **you**") }
        val composer = open()
        awaitMain { composer.text.toString() == "See **you**" }

        val before = program.serverEvents(roomId).size
        screen!!.get().clickNode { "Send" in it.descriptions() }
        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        // The body keeps the raw Markdown, while formatted_body holds the HTML rendering with the
        // bold as strong.
        assertEquals(listOf("See **you**", "org.matrix.custom.html", "See <strong>you</strong>"),
                listOf(content["body"], content["format"], content["formatted_body"]))
        // After sending, the stored draft becomes an empty regular draft.
        awaitMain { storedDraft(roomId) == DraftContent.Regular("") }
    }

    /**
     * loadDraft runs first, and then the draft it loaded is read.
     */
    private fun storedDraft(roomId: String) = runBlocking { program.activeSession.getRoom(roomId)!!.draftService().run { loadDraft(); draft } }

    private fun open(): EditText {
        screen = home!!.get().openRoom("Lobby")
        var composer: EditText? = null
        // The EditText is assigned inside the wait because awaitMain only gives back whether the
        // condition held.
        awaitMain { composer = screen!!.get().window.decorView.find(EditText::class.java); composer != null }
        return composer!!
    }

    /** The users typing in the room, as the other member's sync gives them. */
    private fun typingSeenBy(token: String, roomId: String): List<*> {
        // A timeout of 0 makes the sync answer at once instead of holding the request open.
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/sync?timeout=0")
                .header("Authorization", "Bearer $token").build()
        // Moshi parses the response into nested maps and lists, which the lines below cast step by
        // step.
        val sync = Moshi.Builder().build().adapter(Map::class.java).fromJson(OkHttpClient().newCall(request).execute().use { it.body!!.string() })!!
        val room = ((sync["rooms"] as Map<*, *>)["join"] as Map<*, *>)[roomId] as Map<*, *>
        val typing = ((room["ephemeral"] as Map<*, *>)["events"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["type"] == "m.typing" }
        // An empty list is returned when there is no typing event or it has no user ids.
        return (typing?.get("content") as? Map<*, *>)?.get("user_ids") as? List<*> ?: emptyList<Any>()
    }
}
