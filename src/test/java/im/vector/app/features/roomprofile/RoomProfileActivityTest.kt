package im.vector.app.features.roomprofile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment
import im.vector.app.features.media.VectorAttachmentViewerActivity
import im.vector.app.test.ProgramSession
import org.robolectric.Shadows
import im.vector.app.test.rows
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The room's profile through the program's own graph, on a room of the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomProfileActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theProfileOpensTheMembersAndTheBannedUsersAndLeavesTheRoomOnceConfirmed() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby", roomAliasName = "lobby"),
                mapOf("@bob:localhost" to ("join" to "Bob"), "@eve:localhost" to ("ban" to "Eve")))

        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roomId)).setup().get()
        awaitMain { rows(activity, R.id.matrixProfileRecyclerView).size > 1 }
        // The header shows the room's address (its canonical alias state) and the list its joined members' count.
        assertEquals("#lobby:localhost", activity.findViewById<TextView>(R.id.roomProfileAliasView)!!.text.toString())
        assertEquals(listOf("Members (2)", "Invite people", "Notifications", "Banned users", "Addresses", "Roles and permissions", "Who can join", "Uploads", "Add to home screen", "Leave room"), rows(activity, R.id.matrixProfileRecyclerView).map { it.text(R.id.actionTitle) })

        rows(activity, R.id.matrixProfileRecyclerView)[0].performClick()
        awaitMain { rows(activity, R.id.roomSettingsRecyclerView).size > 1 }
        assertEquals(listOf("Members (2)", "alice", "Bob"),
                rows(activity, R.id.roomSettingsRecyclerView).map { it.text(R.id.userListHeaderView) ?: it.text(R.id.userDirectoryUserName) })

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        rows(activity, R.id.matrixProfileRecyclerView)[3].performClick()
        awaitMain { rows(activity, R.id.roomSettingsRecyclerView).size > 1 }
        assertEquals(listOf("Banned users (1)", "Eve"),
                rows(activity, R.id.roomSettingsRecyclerView).map { it.text(R.id.userListHeaderView) ?: it.text(R.id.userDirectoryUserName) })

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        rows(activity, R.id.matrixProfileRecyclerView)[9].performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }
        // Left on the server: it no longer shows the room's events to the user.
        awaitMain { runCatching { program.serverEvents(roomId) }.isFailure }
    }

    @Test
    fun theProfileOpensTheRoomsUploadsWithItsMediaAndItsFilesApart() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val send = program.session.getRoom(roomId)!!.sendService()
        send.sendEvent("m.room.message", mapOf("msgtype" to "m.image", "body" to "cat.png", "url" to "mxc://localhost/cat", "info" to mapOf("w" to 64, "h" to 48)))
        send.sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to "hello"))
        send.sendEvent("m.room.message", mapOf("msgtype" to "m.file", "body" to "notes.pdf", "url" to "mxc://localhost/notes"))
        awaitMain { program.serverEvents(roomId).count { it["type"] == "m.room.message" } == 3 }

        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roomId)).setup().get()
        awaitMain { rows(activity, R.id.matrixProfileRecyclerView).size > 1 }
        rows(activity, R.id.matrixProfileRecyclerView).single { it.text(R.id.actionTitle) == "Uploads" }.performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is RoomUploadsFragment } }
        val uploads = activity.supportFragmentManager.fragments.filterIsInstance<RoomUploadsFragment>().single()
        fun page(type: Class<out Fragment>) = uploads.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.rows(R.id.genericRecyclerView)
        awaitMain { page(RoomUploadsMediaFragment::class.java)?.size == 1 }
        val image = page(RoomUploadsMediaFragment::class.java)!!.single()
        assertEquals(R.id.uploadsImagePreview, image.id)
        // A tap opens the media viewer on the image.
        image.performClick()
        val imageId = program.serverEvents(roomId).single { (it["content"] as Map<*, *>)["msgtype"] == "m.image" }["event_id"]
        assertEquals(VectorAttachmentViewerActivity.newIntent(program.app, roomId, imageId as String).filterEquals(Shadows.shadowOf(activity).nextStartedActivity), true)

        activity.findViewById<ViewPager2>(R.id.roomUploadsViewPager)!!.currentItem = 1
        awaitMain { page(RoomUploadsFilesFragment::class.java)?.size == 1 }
        assertEquals("notes.pdf", page(RoomUploadsFilesFragment::class.java)!!.single().text(R.id.uploadsFileTitle))
    }

    @Test
    fun aFileRowOfTheUploadsOpensTheDownloadedFile() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val bytes = "%PDF-1.4 notes".toByteArray()
        val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").post(bytes.toRequestBody("application/pdf".toMediaType())).build()
        val url = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
        program.session.getRoom(roomId)!!.sendService().sendEvent("m.room.message",
                mapOf("msgtype" to "m.file", "body" to "notes.pdf", "url" to url, "info" to mapOf("mimetype" to "application/pdf")))
        awaitMain { program.serverEvents(roomId).any { it["type"] == "m.room.message" } }
        val activity = Robolectric.buildActivity(RoomProfileActivity::class.java, RoomProfileActivity.newIntent(program.app, roomId)).setup().get()
        awaitMain { rows(activity, R.id.matrixProfileRecyclerView).size > 1 }
        rows(activity, R.id.matrixProfileRecyclerView).single { it.text(R.id.actionTitle) == "Uploads" }.performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is RoomUploadsFragment } }
        val uploads = activity.supportFragmentManager.fragments.filterIsInstance<RoomUploadsFragment>().single()
        activity.findViewById<ViewPager2>(R.id.roomUploadsViewPager)!!.currentItem = 1
        fun files() = uploads.childFragmentManager.fragments.firstOrNull { it is RoomUploadsFilesFragment }?.rows(R.id.genericRecyclerView)
        awaitMain { files()?.size == 1 }

        // The file provider keeps its roots for the process: drop those of an earlier test's data directory, and this one's after
        fileProviderRoots().clear()
        files()!!.single().performClick()

        var opened: Intent? = null
        awaitMain { Shadows.shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        assertArrayEquals(bytes, program.app.contentResolver.openInputStream(opened!!.data!!)!!.use { it.readBytes() })
        fileProviderRoots().clear()
    }

    private fun fileProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>

    private fun rows(activity: RoomProfileActivity, listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
