/*
 * Covers the attachment viewer reached from a room's timeline. Bob, a second account, makes the
 * room and alice joins it in field initializers, so each test starts with the room on the server.
 * send and upload put media messages and files on the server as bob. tap launches the program,
 * opens the room, clicks the matching thumbnail and builds the viewer from the intent that click
 * recorded. The tests then check paging over the room's images, a download with its notification,
 * and video playback from the server's download address. Controllers are kept in fields so
 * tearDown can stop them newest first before closing the session.
 */
package im.vector.app.features.media

import android.app.NotificationManager
import android.content.ContentUris
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageImageVideoItem_
import com.google.android.exoplayer2.ui.PlayerView
import im.vector.app.test.ProgramSession
import im.vector.app.test.find
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The media viewer, opened by a tap on an image of the room's timeline (bob's room on the chat server stand-in, synced by
 * alice's program from the launcher and opened from home), pages through the room's images from the server.
 */
@RunWith(RobolectricTestRunner::class)
class VectorAttachmentViewerActivityTest {
    private val program = ProgramSession()
    private val bob = program.otherAccount("bob")
    /**
     * This runs as each test instance is created, so every test starts with bob's room already
     * joined by alice.
     */
    private val roomId = runBlocking {
        bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                .also { program.session.roomService().joinRoom(it) }
    }
    /**
     * These stay null until tap runs. tearDown uses safe calls, so a test that fails early still
     * closes the session.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null
    private var viewer: ActivityController<VectorAttachmentViewerActivity>? = null

    @After
    fun tearDown() {
        viewer?.pause()?.stop()?.destroy()
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun anImageTappedInTheRoomsTimelineOpensTheViewerOnItAmongTheRoomsImagesOldestFirst() {
        // These mxc addresses are built from the file names rather than returned by upload. The
        // test only checks the count and order of pages.
        listOf("first.png", "second.png").forEach { send(it, "mxc://localhost/$it") }
        val viewer = tap("first.png")
        val pager = viewer.findViewById<ViewPager2>(R.id.attachmentPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        // first.png was sent first, so opening at position 0 on it shows the pages run oldest
        // first.
        assertEquals(0, viewer.currentPosition)
        assertTrue(viewer.findViewById<TextView>(R.id.attachmentTitle)!!.text.startsWith("@bob:"))
    }

    @Test
    fun downloadOnTheViewerSavesTheImageToTheDownloadsAndNotifies() {
        // The bytes 0 to 15 are enough to compare the saved file byte for byte.
        val picture = ByteArray(16) { it.toByte() }
        send("cat.png", upload(picture, "image/png"))
        val viewer = tap("cat.png")

        viewer.findViewById<View>(R.id.attachmentDownload)!!.performClick()

        val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
        // The wait ends once any notification is posted. The lookup below then expects tag
        // download and id 1337.
        awaitMain { notifications.allNotifications.isNotEmpty() }
        assertEquals("File cat.png has been downloaded!", notifications.getNotification("download", 1337).extras.getString(NotificationCompat.EXTRA_TEXT))
        // The first row in Downloads is taken as the saved file. Its name must be cat.png, and its
        // id builds the content URI read back below.
        val saved = program.app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
                .use { it.moveToFirst(); assertEquals("cat.png", it.getString(1)); ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0)) }
        assertArrayEquals(picture, program.app.contentResolver.openInputStream(saved)!!.use { it.readBytes() })
    }

    @Test
    fun aVideoTappedInTheRoomsTimelinePlaysInTheViewerFromTheServer() {
        val video = upload(ByteArray(16) { it.toByte() }, "video/mp4")
        // Sent directly, because send only builds image messages.
        program.sendMessageOnServer(bob, roomId, "clip", """{"msgtype":"m.video","body":"clip.mp4","url":"$video","info":{"mimetype":"video/mp4"}}""")
        val pager = tap("clip.mp4").findViewById<ViewPager2>(R.id.attachmentPager)!!
        // Nothing lays the pager out under Robolectric, so each pass measures and lays it out by
        // hand. The player view shows up with a player only once its page is bound.
        awaitMain {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            pager.find(PlayerView::class.java)?.player != null
        }

        val player = pager.find(PlayerView::class.java)!!.player!!
        // With its scheme removed, the mxc address is appended to the server's r0 download path,
        // which is where the player must stream from.
        assertEquals("http://127.0.0.1:${program.server.port}/_matrix/media/r0/download/${video.removePrefix("mxc://")}",
                player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady being true shows playback was asked to start without a further tap.
        assertTrue(player.playWhenReady)
    }

    /** A file bob uploaded to the server's media store; its content address. */
    private fun upload(bytes: ByteArray, type: String): String {
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").post(bytes.toRequestBody(type.toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
    }

    /** Bob sends the image [name] at [url] into the room on the server. */
    private fun send(name: String, url: String) =
            program.sendMessageOnServer(bob, roomId, name, """{"msgtype":"m.image","body":"$name","url":"$url","info":{"mimetype":"image/png"}}""")

    /** Opens the room from home and taps the thumbnail of the image [name]; the viewer that the tap starts, once it pages. */
    private fun tap(name: String): VectorAttachmentViewerActivity {
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()
        // The row is chosen by the file name in its media data, and the tap goes to its thumbnail
        // view.
        activity.awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == name }.findViewById<View>(R.id.messageThumbnailView)!!.performClick()
        val viewer = Robolectric.buildActivity(VectorAttachmentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().also { viewer = it }.get()
        // The viewer is returned once its pager has an adapter.
        awaitMain { viewer.findViewById<ViewPager2>(R.id.attachmentPager)!!.adapter != null }
        return viewer
    }
}
