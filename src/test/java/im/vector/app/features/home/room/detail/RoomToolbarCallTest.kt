/*
 * Checks calls started from the room screen's toolbar against rooms that bob creates with alice's
 * session joined. In a direct room, a video call opens the call screen, bob's account answers
 * through the SDK with an SDP and a candidate, and the test works the camera switch, video toggle,
 * controls and hang-up. A room of three publishes a conference widget and opens the Jitsi screen,
 * and during a voice call the room screen offers a bar back to the call. askForCall opens the room
 * from home, taps the toolbar item and confirms the dialog, and it keeps both controllers for
 * tearDown.
 */
package im.vector.app.features.home.room.detail

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.fenlavel.chat.R
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.features.call.conference.VectorJitsiActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidate
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallHangupContent
import org.gallarel.android.sdk.api.session.call.CallInviteContent
import org.gallarel.android.sdk.api.session.call.CallListener
import org.gallarel.android.sdk.api.session.call.MxCall
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A video call asked for on the room screen's toolbar and confirmed, the room (made by bob on the chat server stand-in)
 * opened from home after the program's start: in a direct room, answered by the other member, it shows the camera and
 * the other side's video; a room of three starts a conference. (A voice call is WebRtcCallManagerTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomToolbarCallTest {
    private val program = ProgramSession()
    /**
     * Bob's account is made per test instance and is shared by the room helper, the call listener
     * and tearDown.
     */
    private val bob = program.otherAccount("bob")
    private var home: ActivityController<HomeActivity>? = null
    private var room: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        // The call ends first, then bob's sync stops, so neither keeps working while the screens
        // and then the program are torn down.
        program.graph.provideWebRtcCallManager().currentCall?.endCall()
        bob.syncService().stop()
        room?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    /** A room named [name] that bob makes with alice (and [others]) invited, who have joined (alice on her earlier sign-in). */
    private fun bobsRoom(name: String, vararg others: String): String {
        // A room counts as direct only when bob invites alice alone. The trusted private chat
        // preset gives the invitees bob's power level.
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = name, preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                invitedUserIds = listOf(program.session.myUserId) + others.map { "@$it:localhost" }, isDirect = others.isEmpty())) }
        (others.map { program.otherAccount(it) } + program.session).forEach { runBlocking { it.roomService().joinRoom(roomId) } }
        // Every invitee, alice included, has joined by the time the room id is returned.
        return roomId
    }

    @Test
    fun aVideoCallShowsTheCameraAndTheOtherSidesVideoWhoseControlsSwitchTheCameraTurnTheVideoOffAndHangUp() {
        bobsRoom("Bob")
        // Set from the listener's callbacks as bob's sync delivers alice's call events.
        var bobsCall: MxCall? = null
        var hangup: CallHangupContent? = null
        bob.callSignalingService().addCallListener(object : CallListener {
            override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) { bobsCall = mxCall }
            override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) = Unit
            override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) = Unit
            override fun onCallHangupReceived(callHangupContent: CallHangupContent) { hangup = callHangupContent }
        })
        // Bob's sync must run to receive the invite and later the hang-up.
        bob.syncService().start()
        askForCall("Bob", "Video call")
        // The call screen's intent is started from the application context, not from the room
        // screen.
        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(VectorCallActivity::class.java, shadowOf(program.app).nextStartedActivity).setup()
        val screen = controller.get()
        fun view(id: Int) = screen.findViewById<View>(id)!!
        // The call manager's current call is the one the toolbar started, and it is used to check
        // the camera and track state.
        val call = program.graph.provideWebRtcCallManager().currentCall!!
        // The camera's first frame drawn in the corner.
        awaitMain { view(R.id.localCard).isShown && view(R.id.pipRenderer).isShown }

        // Bob can answer only after his sync has delivered alice's invite.
        awaitMain { bobsCall != null }
        // Bob's answer offers an audio line and a video line, so alice's side expects remote
        // video.
        bobsCall!!.accept("v=0\r\no=- 1 2 IN IP4 bob.local\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n" +
                "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\n")
        // One loopback host candidate gives the call a remote address, so the remote video can
        // show.
        bobsCall!!.sendLocalCallCandidates(listOf(CallCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host")))
        awaitMain { view(R.id.remoteRenderer).isShown }
        // Once remote video shows, the avatar placeholder is hidden.
        assertFalse(view(R.id.avatarImage).isShown)

        view(R.id.switchCameraIcon).performClick()
        // The switch moves the call off the front camera.
        awaitMain { !call.cameraIsFront }
        view(R.id.videoToggleIcon).performClick()
        // With video off, the local avatar replaces the camera preview, the local track is
        // disabled and the camera switch is hidden.
        awaitMain { view(R.id.localAvatar).isShown }
        assertFalse(view(R.id.pipRenderer).isShown)
        assertFalse(call.localVideoTrack!!.enabled())
        assertFalse(view(R.id.switchCameraIcon).isShown)

        // Each tap on the remote video toggles the controls: the first hides them and the second
        // shows them again.
        view(R.id.remoteRenderer).performClick()
        assertFalse(view(R.id.callControls).isShown)
        view(R.id.remoteRenderer).performClick()
        assertTrue(view(R.id.callControls).isShown)

        // The toolbar's first ImageButton is tapped; the idle then lets the confirmation dialog
        // open before its positive button is pressed.
        screen.findViewById<ViewGroup>(R.id.toolbar)!!.children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Bob must receive a hang-up carrying this call's id, and the call screen must finish.
        awaitMain { hangup?.callId == call.callId && screen.isFinishing }
        controller.destroy()
    }

    @Test
    fun theVideoCallItemStartsAConferenceInARoomOfThreeOnceConfirmed() {
        // With carol invited, the room has three members and is not direct.
        val roomId = bobsRoom("Team", "carol")
        // Counts the server's events before the call, so only the widget event added afterwards is
        // found.
        val before = program.serverEvents(roomId).size

        val screen = askForCall("Team", "Video call")

        // The widget event's data must mark the conference as a video call, not audio only.
        assertEquals(false, ((program.awaitServerEvent(roomId, before, "im.vector.modular.widgets")["data"] as Map<*, *>)["isAudioOnly"]))
        awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        // The conference screen is started from the room screen.
        assertEquals(VectorJitsiActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** Starts the program from its launcher, opens the room [name] from home, taps the toolbar's item [item] and confirms the call in the dialog it asks. */
    @Test
    fun backInTheRoomDuringAVoiceCallTheBarOverTheTimelineReturnsToTheCall() {
        // A direct room, so the voice call is one-to-one.
        bobsRoom("Bob")
        val screen = askForCall("Bob", "Voice call")
        // The call screen's intent comes from the application context, as in the video call test.
        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        val call = Robolectric.buildActivity(VectorCallActivity::class.java, shadowOf(program.app).nextStartedActivity).setup()
        // the call's screen covers the room's; the user goes back to the room
        room!!.pause()
        // The call screen pauses after the room screen, and the room screen then resumes, as when
        // the user goes back from the call.
        call.pause()
        room!!.resume()
        screen.clickNode { "A call is going on: tap to return to it" in it.texts() }
        // Tapping the bar must start the call screen again from the room screen.
        assertEquals(VectorCallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        call.stop().destroy()
    }

    /**
     * Starts the program from its launcher, opens the room [name] from home, taps the toolbar's
     * item [item] and confirms the call in the dialog that follows; the controllers are kept for
     * tearDown.
     */
    private fun askForCall(name: String, item: String): RoomDetailActivity {
        home = program.startFromLauncher()
        val screen = home!!.get().openRoom(name).also { room = it }.get()
        // The toolbar is drawn with Compose, so the test waits until the screen has a Compose
        // root.
        awaitMain { screen.window.decorView.composeRoot() != null }
        // The clickable node is the parent whose child carries [item] as its content description.
        screen.clickNode { node -> node.children.any { item in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // Idling lets the confirmation dialog show before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return screen
    }
}
