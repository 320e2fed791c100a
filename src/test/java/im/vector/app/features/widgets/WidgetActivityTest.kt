package im.vector.app.features.widgets

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.widgets.permissions.RoomWidgetPermissionBottomSheet
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.all
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import app.widget.WebViewWidgetBridge
import com.squareup.moshi.Moshi
import java.time.Duration

/**
 * A room's widget, put in the room's state by bob's client on the chat server stand-in: alice's program, started from
 * the launcher, brings it by its own sync; its row in the room's timeline opens the widget's page once allowed on its
 * permission sheet, and the page gets its answers through the bridge; what it asks of the camera and the microphone is
 * answered as the user allows it.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {
    private val program = ProgramSession()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /** Bob's widget in his room "Lobby", opened from its row in alice's timeline: the page once allowed on its sheet. */
    private fun openWidget(): Triple<String, WidgetActivity, WebView> {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId))) }
        runBlocking { program.session.roomService().joinRoom(roomId) }
        program.askServer(bob, "PUT", "rooms/$roomId/state/im.vector.modular.widgets/notes", """{"type":"m.etherpad","name":"Notes",
                "url":"https://pad.example/p/${'$'}padName?user=${'$'}matrix_user_id&room=${'$'}matrix_room_id","data":{"padName":"minutes"}}""")
        val home = program.startFromLauncher().also(screens::add)
        val screen = home.get().openRoom("Lobby").also(screens::add)
        val row = screen.get().awaitTimelineRow { it is WidgetTileTimelineItem_ }
        row.performClick()

        val widget = Robolectric.buildActivity(WidgetActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().also(screens::add).get()
        val webView = widget.window.decorView.find(WebView::class.java)!!
        // not allowed yet: the permission sheet asks before the page loads
        lateinit var sheet: RoomWidgetPermissionBottomSheet
        awaitMain { widget.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<RoomWidgetPermissionBottomSheet>().firstOrNull()?.also { sheet = it } != null }
        assertNull(shadowOf(webView).lastLoadedUrl)
        sheet.requireView().all().filterIsInstance<Button>().single { it.text == "Allow" }.performClick()
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        return Triple(roomId, widget, webView)
    }

    @Test
    fun aWidgetsRowInTheRoomsTimelineOpensTheWidgetsPageOnItsFilledUrlWhichGetsItsAnswersThroughTheBridge() {
        val (roomId, widget, webView) = openWidget()
        val user = URLEncoder.encode(program.session.myUserId, "UTF-8")
        assertEquals("https://pad.example/p/minutes?user=$user&room=${URLEncoder.encode(roomId, "UTF-8")}", shadowOf(webView).lastLoadedUrl)
        assertEquals("Notes", widget.title)
        // the choice is kept in the account data, by the widget's state event
        val session = program.activeSession
        val eventId = session.getRoom(roomId)!!.stateService().getStateEvents(setOf("im.vector.modular.widgets")).single().eventId!!
        awaitMain { session.accountDataService().getUserAccountDataEvents(setOf("im.vector.setting.allowed_widgets")).singleOrNull()?.content?.get("widgets") == mapOf(eventId to true) }

        // the page's script posts its request to the app's interface, and gets the answer as a message event
        (shadowOf(webView).getJavascriptInterface("Android") as WebViewWidgetBridge)
                .onWidgetMessage("""{"api":"fromWidget","action":"get_membership_count","requestId":7,"room_id":"$roomId"}""")
        awaitMain { shadowOf(webView).lastEvaluatedJavascript != null }
        val script = shadowOf(webView).lastEvaluatedJavascript
        val message = Moshi.Builder().build().adapter(Map::class.java).fromJson(script.removePrefix("window.postMessage(").removeSuffix(", '*');"))!!
        assertEquals(7.0, message["requestId"])
        assertEquals(mapOf("count" to 2.0), message["response"])
    }

    /** What the page asks for (as its web view hands it to the page's chrome client), and the answer it gets. */
    private class PageRequest(private val asked: String) : PermissionRequest() {
        var answer: List<String>? = null
        override fun getOrigin(): Uri = Uri.parse("https://pad.example")
        override fun getResources() = arrayOf(asked)
        override fun grant(resources: Array<String>) { answer = resources.toList() }
        override fun deny() { answer = emptyList() }
    }

    @Test
    fun thePagesCameraRequestAsksTheUserThenTheSystemAndIsGrantedItsMicrophoneRequestBlockedAndOtherRequestsAreDenied() {
        val (_, widget, webView) = openWidget()
        fun ask(resource: String) = PageRequest(resource).also { shadowOf(webView).webChromeClient.onPermissionRequest(it) }
        fun prompt() = ShadowDialog.getLatestDialog() as AlertDialog

        val camera = ask(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        assertEquals("Camera", prompt().findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(widget).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertNull(camera.answer)
        widget.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.answer)

        val microphone = ask(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        assertEquals("Microphone", prompt().findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), microphone.answer)
        // what the app can't let a page use is denied without asking
        assertEquals(emptyList<String>(), ask(PermissionRequest.RESOURCE_MIDI_SYSEX).answer)
    }
}
