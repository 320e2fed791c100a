/*
 * Tests the room settings form: each test creates a room through the session, opens its profile
 * from the launcher, taps the Room settings action and takes the settings fragment once its view
 * exists. A change is made in the form (the name field, the history visibility sheet, or an avatar
 * from a gallery pick served by a test content provider), save is pressed, and the server is asked
 * for the next event of the matching type after the event count taken before saving. Home and the
 * profile are kept in fields so the teardown can destroy them.
 */
package im.vector.app.features.roomprofile.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.home.room.detail.RoomAttachmentPanelTest
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.RadioButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityBottomSheet
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openRoomProfile
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.roomprofile.RoomProfileFragment
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import im.vector.app.test.rows
import im.vector.app.test.serverEvents
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room's settings page as its user opens it (the program from its launcher, home's row of the room its sync brought,
 * Settings among the row's quick actions, the profile's "Room settings"); a changed name, and an avatar picked, reach the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsFragmentTest {
    private val program = ProgramSession()

    private var home: ActivityController<HomeActivity>? = null
    private var profile: ActivityController<RoomProfileActivity>? = null

    @After
    fun tearDown() {
        profile?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /** The room [params] make on the server (by the user's session), and its settings page opened by the user's steps. */
    private fun openSettings(params: CreateRoomParams): Pair<String, RoomSettingsFragment> {
        val roomId = runBlocking { program.session.roomService().createRoom(params) }
        home = program.startFromLauncher()
        // The room is found on home by its name, so params must carry one; the profile controller
        // is stored for teardown as soon as it is reached.
        val activity = home!!.get().openRoomProfile(params.name!!).also { profile = it }.get()
        // A lambda, not a value, so each call reads the profile fragment's current rows again
        // after the list updates.
        val rows = { activity.supportFragmentManager.fragments.filterIsInstance<RoomProfileFragment>().single().rows(R.id.matrixProfileRecyclerView) }
        // The action row is awaited first, as the list fills only after the profile loads.
        awaitMain { rows().any { it.findViewById<TextView>(R.id.actionTitle)?.text == "Room settings" } }
        rows().first { it.findViewById<TextView>(R.id.actionTitle)?.text == "Room settings" }.performClick()
        // The fragment being in the manager is not enough: its view must exist before its rows can
        // be read.
        awaitMain { activity.supportFragmentManager.fragments.any { it is RoomSettingsFragment && it.view != null } }
        return roomId to activity.supportFragmentManager.fragments.filterIsInstance<RoomSettingsFragment>().single()
    }

    @Test
    fun theRoomStateIsShownAndAChangedNameIsSentOnSave() {
        val (roomId, fragment) = openSettings(CreateRoomParams(name = "Lobby", topic = "Say hi"))
        // Two edit fields, name and topic, are expected once the room's state has loaded.
        awaitMain { fragment.rows().mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.size == 2 }
        val fields = fragment.rows().mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }
        assertEquals(listOf("Lobby", "Say hi"), fields.map { it.text.toString() })
        // The first row with a helper text is the history visibility row; a room created with only
        // a name and topic shows all room members.
        assertEquals("Room history: all room members", fragment.rows().firstNotNullOf { it.findViewById<TextView>(R.id.settings_helper_text) }.text)

        val before = program.serverEvents(roomId).size
        fields.first().setText("Hall")
        // Lets the text change reach the form before save is tapped.
        ShadowLooper.idleMainLooper()
        fragment.rows().firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()
        // The sent event carries only the new name; the topic, left as created, produces no name
        // change.
        assertEquals(mapOf("name" to "Hall"), program.awaitServerEvent(roomId, before, "m.room.name"))
    }

    @Test
    fun theHistoryRowOpensItsSheetAndThePickedVisibilityIsSentOnSave() {
        val (roomId, fragment) = openSettings(CreateRoomParams(name = "Lobby"))
        awaitMain { fragment.rows().any { it.findViewById<TextView>(R.id.settings_helper_text) != null } }
        // The first row with a helper text is the history row, and tapping it opens its bottom
        // sheet.
        fragment.rows().first { it.findViewById<TextView>(R.id.settings_helper_text) != null }.performClick()
        // The sheet is shown under this tag in the fragment's child manager; waiting for its view
        // means its list exists.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("ROOM_SETTINGS_HISTORY_VISIBILITY")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ROOM_SETTINGS_HISTORY_VISIBILITY") as RoomHistoryVisibilityBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!
        // The sheet's list is measured and laid out by hand, at 1000 by 2000, so it creates child
        // rows that can be searched.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<RadioButton>(R.id.radioBottomSheetItemRadio)?.text == "anyone" }.performClick()
        // The row showing the pick before save confirms it reached the form.
        awaitMain { fragment.rows().firstNotNullOf { it.findViewById<TextView>(R.id.settings_helper_text) }.text == "Room history: anyone" }

        val before = program.serverEvents(roomId).size
        fragment.rows().firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()
        // The option labelled anyone is sent as world_readable.
        assertEquals(mapOf("history_visibility" to "world_readable"), program.awaitServerEvent(roomId, before, "m.room.history_visibility"))
    }

    @Test
    fun anAvatarPickedFromTheGalleryIsUploadedAndSentOnSave() {
        val (roomId, fragment) = openSettings(CreateRoomParams(name = "Lobby"))
        awaitMain { fragment.rows().any { it.findViewById<View>(R.id.itemEditableAvatarImage) != null } }
        // Tapping the avatar row opens a dialog of image sources.
        fragment.rows().first { it.findViewById<View>(R.id.itemEditableAvatarImage) != null }.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The first dialog item is taken as the gallery; the intent it started is kept so a result
        // can be answered to it.
        val picker = shadowOf(fragment.requireActivity()).nextStartedActivity
        // A content provider from the attachment panel test is registered under the documents
        // authority, so the content URI below resolves to the file written to the cache directory.
        Robolectric.setupContentProvider(RoomAttachmentPanelTest.DocumentsApp::class.java, "documents")
        // Three bytes are enough, as only the upload and the resulting mxc URL are checked.
        File(program.app.cacheDir, "cat.png").writeBytes(byteArrayOf(1, 2, 3))
        // Delivers the pick as if the picker had returned the content URI.
        shadowOf(fragment.requireActivity()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/cat.png")))

        val before = program.serverEvents(roomId).size
        // Save is tapped only once it is enabled, after the picked avatar has reached the form.
        awaitMain { fragment.rows().firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.isEnabled }
        fragment.rows().firstNotNullOf { it.findViewById<Button>(R.id.formSubmitButton) }.performClick()
        // The avatar event's url must be an mxc content URI, showing the file was uploaded before
        // the event was sent.
        assertTrue((program.awaitServerEvent(roomId, before, "m.room.avatar")["url"] as String).startsWith("mxc://"))
    }
}
