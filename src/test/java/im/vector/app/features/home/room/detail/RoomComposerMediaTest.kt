/*
 * Checks that images picked for the composer in two passes go out as one message per distinct
 * image, with the typed caption on the last one. Bob's account creates the room and alice's
 * session joins it before the program starts from the launcher, so home already lists the room.
 * Picks go through the attachment panel's Files item and a document-picker result fed back by
 * Robolectric. After Send, the room's message events are read back from the server. The test keeps
 * both activity controllers in fields so that tearDown destroys them in order before it closes the
 * program.
 */
package im.vector.app.features.home.room.detail

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.composer.ComposerMode
import com.airbnb.mvrx.withState
import android.widget.EditText
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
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
import java.io.File
import java.time.Duration

/**
 * Bob's room, synced by alice's program from the launcher and opened from home: images picked for the composer (one of
 * them picked twice) and sent with a caption go out once each, the caption in the last image's message.
 */
@RunWith(RobolectricTestRunner::class)
class RoomComposerMediaTest {
    private val program = ProgramSession()
    /**
     * Kept as fields rather than locals so tearDown can destroy whatever was opened, even when an
     * assertion fails partway through the test.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        // The room screen goes before home, and the one-second idle lets their pending main-thread
        // work finish before the session closes under it.
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun twoPickedImagesSentWithACaptionGoOutOnceEachWithTheCaptionInOneMessage() {
        val roomId = runBlocking {
            // Alice is invited and joins before the launcher starts, so the program's first sync
            // already holds the room as joined.
            program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Pets", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        Robolectric.setupContentProvider(RoomAttachmentPanelTest.DocumentsApp::class.java, "documents")
        // Each file gets the same 64 bytes, 0 through 63; only the names and the number of
        // messages are checked later.
        listOf("cat.png", "dog.png").forEach { File(program.app.cacheDir, it).writeBytes(ByteArray(64) { i -> i.toByte() }) }
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Pets").also { screen = it }.get()

        // Add's Files: cat, then cat and dog
        activity.clickNode { "Add" in it.descriptions() }
        activity.clickNode { "Files" in it.texts() }
        pick(activity, ClipData.newRawUri(null, Uri.parse("content://documents/cat.png")))
        awaitMain { images(activity) == 1 }
        activity.clickNode { "Files" in it.texts() }
        // The second pick repeats cat next to dog, and the wait is for 2 images, not 3, so the
        // composer must not add cat a second time.
        pick(activity, ClipData.newRawUri(null, Uri.parse("content://documents/cat.png")).apply { addItem(ClipData.Item(Uri.parse("content://documents/dog.png"))) })
        awaitMain { images(activity) == 2 }

        activity.window.decorView.find(EditText::class.java)!!.setText("Our pets")
        activity.clickNode { "Send" in it.descriptions() }
        // Waits for at least two messages, then idles another second so a late duplicate would
        // also be counted by the size check.
        awaitMain { program.serverEvents(roomId).count { it["type"] == "m.room.message" } >= 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sent = program.serverEvents(roomId).filter { it["type"] == "m.room.message" }.map { it["content"] as Map<*, *> }
        // The set ignores order: cat's message carries its file name as body and no filename
        // field, while dog's message carries the caption as body and the name in filename.
        assertEquals(setOf(listOf("m.image", "cat.png", null), listOf("m.image", "Our pets", "dog.png")),
                sent.map { listOf(it["msgtype"], it["body"], it["filename"]) }.toSet())
        // Needed alongside the set comparison, which would fold two identical cat messages into
        // one entry.
        assertEquals(2, sent.size)
    }

    private fun pick(activity: Activity, uris: ClipData) {
        // The Files tap must have launched ACTION_OPEN_DOCUMENT; the OK result carries the URIs in
        // clipData, as a multi-select picker would.
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = uris })
    }

    /** How many images the composer holds (null before the room screen is up). */
    private fun images(activity: RoomDetailActivity): Int? = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<BeeperTimelineFragment>().firstOrNull()?.beeperMessageComposerViewModel
            ?.let { withState(it) { state -> (state as? ComposerMode.Media)?.images?.size } }
}
