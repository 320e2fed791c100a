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
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageImageVideoItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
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
import java.time.Duration

/** The media viewer, on the program's graph, pages through a room's images from the server, opened on the one asked for. */
@RunWith(RobolectricTestRunner::class)
class VectorAttachmentViewerActivityTest {

    @After
    fun tearDown() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anImageTappedInTheRoomsTimelineOpensTheViewerOnIt() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            listOf("first.png", "second.png").forEach {
                program.session.getRoom(roomId)!!.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.image", "body" to it, "url" to "mxc://localhost/$it"))
                awaitMain { program.serverEvents(roomId).any { e -> (e["content"] as Map<*, *>)["body"] == it } }
            }
            program.session.syncService().start()
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            val row = screen.get().awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "first.png" }
            row.findViewById<View>(R.id.messageThumbnailView)!!.performClick()

            val viewer = Robolectric.buildActivity(VectorAttachmentViewerActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
            awaitMain { viewer.findViewById<ViewPager2>(R.id.attachmentPager)!!.adapter != null }
            assertEquals(0, viewer.currentPosition)
            program.session.syncService().stop()
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun theViewerOpensOnTheImageAskedForAmongTheRoomsImagesOldestFirst() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            val send = program.session.getRoom(roomId)!!.sendService()
            listOf("first.png", "second.png").forEach {
                send.sendEvent("m.room.message", mapOf("msgtype" to "m.image", "body" to it, "url" to "mxc://localhost/$it"))
                awaitMain { program.serverEvents(roomId).any { e -> (e["content"] as Map<*, *>)["body"] == it } }
            }
            val first = program.serverEvents(roomId).single { (it["content"] as Map<*, *>)["body"] == "first.png" }["event_id"] as String

            val activity = Robolectric.buildActivity(VectorAttachmentViewerActivity::class.java,
                    VectorAttachmentViewerActivity.newIntent(program.app, roomId, first)).setup().get()
            val pager = activity.findViewById<ViewPager2>(R.id.attachmentPager)!!
            awaitMain { pager.adapter != null }
            assertEquals(2, pager.adapter!!.itemCount)
            assertEquals(0, activity.currentPosition)
            assertTrue(activity.findViewById<TextView>(R.id.attachmentTitle)!!.text.startsWith("@alice:"))
        }
    }

    @Test
    fun downloadOnTheViewerSavesTheImageToTheDownloadsAndNotifies() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
            val picture = ByteArray(16) { it.toByte() }
            val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                    .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").post(picture.toRequestBody("image/png".toMediaType())).build()
            val url = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
            program.session.getRoom(roomId)!!.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.image", "body" to "cat.png", "url" to url, "info" to mapOf("mimetype" to "image/png")))
            awaitMain { program.serverEvents(roomId).any { (it["content"] as Map<*, *>)["body"] == "cat.png" } }
            program.session.syncService().start()
            val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            screen.get().awaitTimelineRow { (it as? MessageImageVideoItem_)?.mediaData()?.filename == "cat.png" }.findViewById<View>(R.id.messageThumbnailView)!!.performClick()
            val viewer = Robolectric.buildActivity(VectorAttachmentViewerActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
            awaitMain { viewer.findViewById<ViewPager2>(R.id.attachmentPager)!!.adapter != null }

            viewer.findViewById<View>(R.id.attachmentDownload)!!.performClick()

            val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
            awaitMain { notifications.allNotifications.isNotEmpty() }
            assertEquals("File cat.png has been downloaded!", notifications.getNotification("download", 1337).extras.getString(NotificationCompat.EXTRA_TEXT))
            val saved = program.app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
                    .use { it.moveToFirst(); assertEquals("cat.png", it.getString(1)); ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0)) }
            assertArrayEquals(picture, program.app.contentResolver.openInputStream(saved)!!.use { it.readBytes() })
            program.session.syncService().stop()
            screen.pause().stop().destroy()
        }
    }
}
