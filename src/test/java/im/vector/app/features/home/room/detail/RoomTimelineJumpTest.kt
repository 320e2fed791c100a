/*
 * Covers more of the room screen's behaviour against a room that bob makes and alice joins: the
 * jump-to-newest control, the bottom panel closing when the composer takes focus, an image pasted
 * into the composer, and a failed slash command. openBobsRoom sets up the room and its messages,
 * starts the program from the launcher, opens the room from home and keeps both controllers for
 * tearDown. jump reads the Compose semantics tree, and timelineList forces a layout so that
 * scrolls and new rows take effect before each check.
 */
package im.vector.app.features.home.room.detail

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import app.composer.PanelState
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.texts
import android.content.ClipData
import android.net.Uri
import android.view.inputmethod.EditorInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.composer.ComposerMode
import com.airbnb.mvrx.withState
import org.robolectric.Robolectric
import java.io.File
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Bob's room, synced by alice's program from the launcher and opened from home: the fuller room screen's jobs. */
@RunWith(RobolectricTestRunner::class)
class RoomTimelineJumpTest {
    private val program = ProgramSession()
    private var home: ActivityController<HomeActivity>? = null
    /**
     * Filled in by openBobsRoom, so tearDown can destroy the screens even when a test fails.
     */
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Idles once the screens are destroyed so their pending work finishes before the session
        // closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /**
     * Bob's messages are already on the server before the launcher starts, so the first sync
     * brings them in.
     */
    private fun openBobsRoom(messages: Int): Pair<String, RoomDetailActivity> {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Chat", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Each message gets its own id and numbered body: a count of 30 gives "Message 0" through
        // "Message 29".
        repeat(messages) { program.sendMessageOnServer(bob, roomId, "m$it", """{"msgtype":"m.text","body":"Message $it"}""") }
        home = program.startFromLauncher()
        return roomId to home!!.get().openRoom("Chat").also { screen = it }.get()
    }

    /** The jump to bottom's node, when it shows. */
    private fun RoomDetailActivity.jump() = window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
            .find { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Jump to the newest messages") }?.find { SemanticsActions.OnClick in it.config }

    /**
     * Finds the first RecyclerView on screen and measures and lays it out at a fixed 1080×1920 on
     * every call, so a scroll or a new row takes effect before the next check.
     */
    private fun RoomDetailActivity.timelineList() = window.decorView.find(RecyclerView::class.java)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun bobsMessageBelowTheRowsShownBringsTheJumpWhoseTapShowsItAndHidesTheJump() {
        // Thirty messages give enough rows that scrolling to position 25 leaves the newest ones
        // out of view.
        val (roomId, activity) = openBobsRoom(30)
        activity.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "Message 29" }
        // alice reads back up the room
        activity.timelineList().scrollToPosition(25)
        // The second call lays the list out again after the scroll, so its new position is
        // applied.
        activity.timelineList()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Being scrolled up alone does not show the jump; it must wait for a new message to
        // arrive.
        assertEquals(null, activity.jump())

        program.sendMessageOnServer(program.otherAccount("bob"), roomId, "new", """{"msgtype":"m.text","body":"Newest"}""")
        // The jump shows because bob's new message lands below the rows in view.
        awaitMain { activity.jump() != null }
        // A fresh layout must not hide the jump again while the newest message is still out of
        // view.
        activity.timelineList()
        assertTrue(activity.jump() != null)

        // The OnClick action is invoked directly on the jump's semantics node, without a simulated
        // touch.
        activity.jump()!!.config[SemanticsActions.OnClick].action!!.invoke()
        activity.awaitTimelineRow { (it as? MessageTextItem_)?.message()?.toString() == "Newest" }
        // After the tap brings the newest message into view, the jump disappears.
        awaitMain { activity.jump() == null }
    }

    @Test
    fun theComposerTakingTheFocusClosesItsPanel() {
        val (_, activity) = openBobsRoom(1)
        // The Add tap opens the bottom panel, which settles in its collapsed state.
        activity.clickNode { "Add" in it.descriptions() }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single()
        awaitMain { fragment.timelineViewModel.bottomPanelFlow.value is PanelState.Collapsed }
        activity.window.decorView.find(EditText::class.java)!!.requestFocus()
        // Focusing the composer moves the panel to Hidden, not back to Collapsed.
        awaitMain { fragment.timelineViewModel.bottomPanelFlow.value is PanelState.Hidden }
    }

    @Test
    fun anImagePastedInTheComposerJoinsItsMedia() {
        Robolectric.setupContentProvider(RoomAttachmentPanelTest.DocumentsApp::class.java, "documents")
        File(program.app.cacheDir, "cat.png").writeBytes(ByteArray(64) { it.toByte() })
        val (_, activity) = openBobsRoom(1)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().single()
        fun mode() = withState(fragment.beeperMessageComposerViewModel) { it }
        val composer = activity.window.decorView.find(EditText::class.java)!!
        composer.onCreateInputConnection(EditorInfo()) // the keyboard connects
        // A clipboard paste of the image URI is delivered through the composer's content-receive
        // path.
        ViewCompat.performReceiveContent(composer, ContentInfoCompat.Builder(ClipData.newRawUri(null, Uri.parse("content://documents/cat.png")),
                ContentInfoCompat.SOURCE_CLIPBOARD).build())
        // The composer switches into its media mode with exactly the pasted image.
        awaitMain { (mode() as? ComposerMode.Media)?.images?.size == 1 }
    }

    @Test
    fun aFailedSlashCommandTellsWhyInADialog() {
        val (_, activity) = openBobsRoom(1)
        // An unknown command, which the composer treats as a failed slash command.
        activity.window.decorView.find(EditText::class.java)!!.setText("/frobnicate now")
        activity.clickNode { "Send" in it.descriptions() }
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's message must name the command that failed.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.contains("/frobnicate"))
    }
}
