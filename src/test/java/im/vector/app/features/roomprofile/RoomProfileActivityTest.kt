/*
 * Drives the room profile end to end under Robolectric: each test seeds rooms, members, bans or
 * uploads through the program's session and server helpers, then opens the profile as a user would
 * through `openProfile`. It then taps rows and checks both the rendered lists and what reached the
 * server. The `home` and `profile` controllers are kept in fields so `tearDown` can pause, stop
 * and destroy them before idling the main looper and closing the program session. Row lookups go
 * through the private `rows` helper, which forces a measure and layout so the `RecyclerView` has
 * children to read.
 */
package im.vector.app.features.roomprofile

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.media.VectorAttachmentViewerActivity
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoomProfile
import im.vector.app.test.otherAccount
import im.vector.app.test.rows
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.serverEvents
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The room's profile as its user opens it: a room of the chat server stand-in, brought to home by the program's own sync
 * after its start from the launcher; home's row, its quick actions' Settings.
 */
@RunWith(RobolectricTestRunner::class)
class RoomProfileActivityTest {
    private val program = ProgramSession()
    /**
     * Nullable because only `openProfile` sets these, and `tearDown` skips them through `?.` when
     * a test fails before the launcher started.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        // The profile is closed before home, the reverse of the order `openProfile` opened them.
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        // Idling one simulated second runs work posted during the activities' destruction before
        // `program.close()` below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun theProfileOpensTheMembersAndTheBannedUsersAndLeavesTheRoomOnceConfirmed() {
        val bob = program.otherAccount("bob")
        // The alias part "lobby" becomes the header's "#lobby:localhost". Bob is invited here and
        // joins on the next line, so the joined count becomes 2 with the creator.
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby", roomAliasName = "lobby", invitedUserIds = listOf("@bob:localhost"))) }
        runBlocking { bob.roomService().joinRoom(roomId) }
        // Eve never joined; the ban alone gives her a banned membership, which is what the "Banned
        // users" page lists.
        program.askServer(program.session, "POST", "rooms/$roomId/ban", """{"user_id":"@eve:localhost"}""")

        val activity = openProfile()
        fun titles() = rows(activity, R.id.matrixProfileRecyclerView).map { it.text(R.id.actionTitle) }
        // `awaitMain` polls until the program's sync has delivered both joins, so the first row
        // reads "Members (2)" and not a smaller count.
        awaitMain { titles().firstOrNull() == "Members (2)" }
        // The header shows the room's address (its canonical alias state) and the list its joined members' count.
        assertEquals("#lobby:localhost", activity.findViewById<TextView>(R.id.roomProfileAliasView)!!.text.toString())
        assertEquals(listOf("Members (2)", "Invite people", "Room settings", "Notifications", "Banned users", "Addresses", "Roles and permissions", "Who can join", "Uploads", "Add to home screen", "Leave room"), titles())
        // Header rows carry `userListHeaderView` and member rows carry `matrixItemTitle`, so the
        // elvis picks whichever the row has.
        fun page() = rows(activity, R.id.roomSettingsRecyclerView).map { it.text(R.id.userListHeaderView) ?: it.text(R.id.matrixItemTitle) }

        activity.tap("Members (2)")
        awaitMain { page().size > 1 }
        assertEquals(listOf("Members (2)", "alice", "bob"), page())

        // Back pops the member page, and idling lets that fragment transaction finish before the
        // next row is tapped on the profile's list.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        activity.tap("Banned users")
        awaitMain { page().size > 1 }
        assertEquals(listOf("Banned users (1)", "eve"), page())

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        activity.tap("Leave room")
        // Tapping "Leave room" only opens a confirmation; nothing is asked of the server until its
        // positive button is clicked.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }
        // Left on the server: it no longer shows the room's events to the user.
        awaitMain { runCatching { program.serverEvents(roomId) }.isFailure }
    }

    @Test
    fun theProfileOpensTheRoomsUploadsWithItsMediaAndItsFilesApart() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        // The event id is kept because the viewer's intent must name this exact event.
        val imageId = program.sendMessageOnServer(program.session, roomId, "cat", """{"msgtype":"m.image","body":"cat.png","url":"mxc://localhost/cat","info":{"w":64,"h":48}}""")
        // The text message belongs in neither tab, so the media page holding exactly one row shows
        // it was left out.
        program.sendMessageOnServer(program.session, roomId, "hello", """{"msgtype":"m.text","body":"hello"}""")
        program.sendMessageOnServer(program.session, roomId, "notes", """{"msgtype":"m.file","body":"notes.pdf","url":"mxc://localhost/notes"}""")

        val activity = openProfile()
        val uploads = activity.openUploads()
        fun page(type: Class<out Fragment>) = uploads.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.rows(R.id.genericRecyclerView)
        awaitMain { page(RoomUploadsMediaFragment::class.java)?.size == 1 }
        val image = page(RoomUploadsMediaFragment::class.java)!!.single()
        assertEquals(R.id.uploadsImagePreview, image.id)
        // A tap opens the media viewer on the image.
        image.performClick()
        // `filterEquals` compares action, data, type, component and categories but not extras, so
        // this checks the viewer target and not its extras.
        assertEquals(VectorAttachmentViewerActivity.newIntent(program.app, roomId, imageId).filterEquals(shadowOf(activity).nextStartedActivity), true)

        // Page 1 of the pager is the files tab; page 0, shown first, is the media tab.
        activity.findViewById<ViewPager2>(R.id.roomUploadsViewPager)!!.currentItem = 1
        awaitMain { page(RoomUploadsFilesFragment::class.java)?.size == 1 }
        assertEquals("notes.pdf", page(RoomUploadsFilesFragment::class.java)!!.single().text(R.id.uploadsFileTitle))
    }

    @Test
    fun aFileRowOfTheUploadsOpensTheDownloadedFile() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val bytes = "%PDF-1.4 notes".toByteArray()
        val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}").post(bytes.toRequestBody("application/pdf".toMediaType())).build()
        val url = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
        program.sendMessageOnServer(program.session, roomId, "notes", """{"msgtype":"m.file","body":"notes.pdf","url":"$url","info":{"mimetype":"application/pdf"}}""")

        val activity = openProfile()
        val uploads = activity.openUploads()
        activity.findViewById<ViewPager2>(R.id.roomUploadsViewPager)!!.currentItem = 1
        fun files() = uploads.childFragmentManager.fragments.firstOrNull { it is RoomUploadsFilesFragment }?.rows(R.id.genericRecyclerView)
        awaitMain { files()?.size == 1 }

        files()!!.single().performClick()

        var opened: Intent? = null
        // The viewer starts only after the file is fetched, so this polls; `nextStartedActivity`
        // removes the intent it returns, hence it is captured in `opened`.
        awaitMain { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        // Reading the intent's content URI back and matching the uploaded bytes shows the file
        // handed to the viewer is the downloaded upload.
        assertArrayEquals(bytes, program.app.contentResolver.openInputStream(opened!!.data!!)!!.use { it.readBytes() })
    }

    /** The program from its launcher; home's row of the room (once its sync has brought it), Settings among its quick actions. */
    private fun openProfile(): RoomProfileActivity {
        // Stored in the field so `tearDown` can close it even when a later step fails.
        home = program.startFromLauncher()
        return home!!.get().openRoomProfile("Lobby").also { profile = it }.get()
    }

    private fun RoomProfileActivity.tap(title: String) {
        // This waits for the row to be bound first; `single` then fails the test if two rows share
        // the title.
        awaitMain { rows(this, R.id.matrixProfileRecyclerView).any { it.text(R.id.actionTitle) == title } }
        rows(this, R.id.matrixProfileRecyclerView).single { it.text(R.id.actionTitle) == title }.performClick()
    }

    private fun RoomProfileActivity.openUploads(): RoomUploadsFragment {
        tap("Uploads")
        // The uploads fragment is added to the activity's fragment manager by a transaction that
        // may not have run yet, hence the wait.
        awaitMain { supportFragmentManager.fragments.any { it is RoomUploadsFragment } }
        return supportFragmentManager.fragments.filterIsInstance<RoomUploadsFragment>().single()
    }

    private fun rows(activity: RoomProfileActivity, listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)!!
        // A zero measure followed by a forced layout of 1000 by 4000 pixels makes the list bind
        // children without a real window. Rows that fall past 4000 pixels are not returned.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Yields null when the row has no view with that id, which is what lets callers chain with
     * `?:` or `mapNotNull`.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
