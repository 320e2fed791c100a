/*
 * Builds a room on the server with three messages, the second linking to the first by a permalink
 * and the third to a web page, then starts the program from its launcher and opens the room from
 * home. The local tap helper finds a text row by its exact message, takes the one clickable span
 * in its text and fires it as a tap would. After the permalink the check is that the linked
 * message's row becomes selected; after the web link, the check is the clipboard's first item.
 */
package im.vector.app.features.home.room.detail

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.openRoom
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Links in a room's messages, the room opened from home after the program's start: a tapped permalink to one of its events shows it; another link is copied. */
@RunWith(RobolectricTestRunner::class)
class UrlClickedHandlerTest {
    private val program = ProgramSession()
    /**
     * Nullable so tearDown destroys only what the test got to start, and the room screen before
     * home.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Runs the main looper's queued work for a second of shadow time, so the destroys finish
        // before the session closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aTappedPermalinkShowsItsEventAndAnotherLinkIsCopied() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        // Each message gets its own transaction id; the value say returns is what the permalink
        // embeds after the room id.
        fun say(txnId: String, text: String) = program.sendMessageOnServer(program.session, roomId, txnId, """{"msgtype":"m.text","body":"$text"}""")
        val linked = say("linked", "The linked one")
        say("permalink", "See https://matrix.to/#/$roomId/$linked")
        say("web", "Also https://example.org/page")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Garden").also { screen = it }.get()
        fun tap(text: String) {
            // single() fails the test unless the row's text holds exactly one clickable span.
            val view = activity.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == text }.findViewById<TextView>(R.id.messageTextView)!!
            (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(view)
        }

        tap("See https://matrix.to/#/$roomId/$linked")
        // The permalink's target row is looked up by its text, and its view must turn selected.
        awaitMain { activity.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "The linked one" }.isSelected }

        tap("Also https://example.org/page")
        // Waits until the clipboard has a first item with text, then compares it with the link.
        awaitMain { (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text != null }
        assertEquals("https://example.org/page", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }
}
