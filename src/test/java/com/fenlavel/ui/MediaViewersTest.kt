/*
 * Drives the image and video viewer activities inside a signed-in program session. Both are opened
 * by one helper that writes a small file to the cache directory and passes its path, type, name,
 * chat name and time as extras. The helper also checks that the top bar shows the chat name and
 * the time. The image test presses the last clickable node, then expects a download notification
 * and a Downloads entry with the file's name. The video test finds the player view and checks its
 * media item and autoplay.
 */
package com.fenlavel.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.ui.PlayerView
import im.vector.app.test.ProgramSession
import im.vector.app.test.composeRoot
import im.vector.app.test.texts
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMS media viewers, signed in, opened with the extras they read, injected by the program's graph. */
@RunWith(RobolectricTestRunner::class)
class MediaViewersTest {

    /**
     * The program session is built for each test and closed in the teardown.
     */
    private val program = ProgramSession()
    private val app = program.app

    @After
    fun tearDown() = program.close()

    @Test
    fun theImageViewerShowsTheChatAndSavesThePictureToDownloads() {
        val activity = open(ImageViewer::class.java, "image_path", "cat.png", "image/png")

        // The buttons of the top bar: back, then save.
        clickables(activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode).last().config[SemanticsActions.OnClick].action!!.invoke()

        // The shadow manager records posted notifications. The save completes off the main thread,
        // so the loop idles up to 200 times, each 50 ms of looper time plus a 10 ms sleep, until
        // one appears.
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        repeat(200) { if (manager.allNotifications.isEmpty()) idle() }
        // Read by the tag and id the notification was posted under; its text must name the file.
        assertEquals("File cat.png has been downloaded!", manager.getNotification("download", 1337).extras.getString(NotificationCompat.EXTRA_TEXT))
        // Collects every display name in the Downloads collection, so the assertion requires
        // exactly one entry, named as the file.
        val saved = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
                .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        assertEquals(listOf("cat.png"), saved)
    }

    @Test
    fun theVideoViewerShowsTheChatAndPlaysTheVideo() {
        val activity = open(VideoViewer::class.java, "video_path", "clip.mp4", "video/mp4")

        // A depth-first search of the view tree that returns the first PlayerView it meets.
        fun find(view: View): PlayerView? = view as? PlayerView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val player = find(activity.window.decorView)!!.player!!
        // Only paths are compared: the item's URI must point at the file whose path was passed in
        // the extra.
        assertEquals(Uri.fromFile(File(app.cacheDir, "clip.mp4")).path, player.currentMediaItem!!.localConfiguration!!.uri.path)
        // playWhenReady shows that the viewer starts playback without a user action.
        assertTrue(player.playWhenReady)
    }

    /** Opens [viewer] with the extras it reads, on a file of the chat "Alice", and checks the top bar. */
    private fun open(viewer: Class<out Activity>, pathExtra: String, name: String, mimeType: String): Activity {
        // Sixteen bytes of content, which is never checked; only the file's existence at the path
        // matters.
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(16) { it.toByte() }) }
        val intent = Intent(app, viewer).putExtra(pathExtra, file.path).putExtra("mime_type", mimeType).putExtra("file_name", name)
                .putExtra("chat_name", "Alice").putExtra("timestamp", "12:30")
        // setup runs create, start and resume; the idle that follows lets Compose lay out before
        // the semantics tree is read.
        val activity = Robolectric.buildActivity(viewer, intent).setup().get()
        idle()
        assertTrue(activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts().containsAll(listOf("Alice", "12:30")))
        return activity
    }

    /**
     * Advances the main looper's clock by 50 ms, then sleeps briefly so that work on other threads
     * can post back.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /**
     * A pre-order walk puts each node before its children, so the last element is the last
     * clickable in tree order, which the image test presses as save.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }
}
