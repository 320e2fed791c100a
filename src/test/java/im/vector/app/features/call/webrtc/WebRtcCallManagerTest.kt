/*
 * Runs outgoing voice calls through the program's WebRtcCallManager, with bob as a second account
 * whose CallListener records what alice's program sends. The first test places a call from the
 * room's Compose toolbar and confirms the dialog. It builds the call screen from the started
 * intent, answers as bob, and waits until the status has moved past dialing and connecting; then
 * it hangs up. The second test starts a call twice in a row and expects a single call screen. Each
 * test wraps its ProgramSession in use, so the session closes even when an assertion fails.
 */
package im.vector.app.features.call.webrtc

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenlavel.chat.R
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A voice call placed from a room's toolbar to bob, who made the room on the chat server stand-in: alice's program,
 * started from the launcher, brings the room by its own sync; bob's client gets the invite with the caller's offer
 * (and the candidates of the connection, which has the server's TURN servers),
 * answers and gives a candidate, alice's program's sync brings them and the call screen shows the call connected on
 * the engine (the stand-in of WebRTC's native engine); its end button's hangup reaches bob and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebRtcCallManagerTest {

    @Test
    fun aVoiceCallPlacedFromARoomRingsTheOtherAccountConnectsWhenAnsweredAndEndsOnHangup() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        // The room is direct and a trusted private chat; the invite makes alice's account a member
        // once she joins.
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Bob", preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                invitedUserIds = listOf(program.session.myUserId), isDirect = true)) }
        runBlocking { program.session.roomService().joinRoom(roomId) }
        var invite: Pair<MxCall, CallInviteContent>? = null
        var hangup: CallHangupContent? = null
        // The listener may add to this list from bob's sync while awaitMain reads it. A
        // copy-on-write list lets both happen without a ConcurrentModificationException.
        val candidates = java.util.concurrent.CopyOnWriteArrayList<CallCandidate>()
        bob.callSignalingService().addCallListener(object : CallListener {
            override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) { invite = mxCall to callInviteContent }
            override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) = Unit
            override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) { candidates += iceCandidatesContent.candidates }
            override fun onCallHangupReceived(callHangupContent: CallHangupContent) { hangup = callHangupContent }
        })
        // Bob's sync starts only after the listener is added, so the invite cannot arrive unheard.
        bob.syncService().start()
        val home = program.startFromLauncher()
        val room = home.get().openRoom("Bob")
        // The room's toolbar is Compose, so the search for the call button waits for a Compose
        // root.
        awaitMain { room.get().window.decorView.composeRoot() != null }
        // Picks the node that has a child whose content description contains "Voice call", so the
        // click goes to that node rather than to the child.
        room.get().clickNode { node -> node.children.any { "Voice call" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // Runs the click's work so the confirmation dialog exists; its positive button places the
        // call.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        val shown = shadowOf(program.app).nextStartedActivity
        assertEquals(VectorCallActivity::class.java.name, shown.component?.className)
        val call = Robolectric.buildActivity(VectorCallActivity::class.java, shown).setup()
        fun view(id: Int) = call.get().findViewById<View>(id)!!
        // Bob's invite arrives through his own sync, after alice's program has sent it.
        awaitMain { invite != null }
        val (bobsCall, content) = invite!!
        assertEquals(program.session.myUserId, bobsCall.opponentUserId)
        // The offer has no m=video section, which shows the call was placed as voice only.
        assertFalse(content.offer.sdp.contains("m=video"))
        // Bob answers with a single audio section, matching the audio-only offer.
        bobsCall.accept("v=0\r\no=- 1 2 IN IP4 bob.local\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n")
        bobsCall.sendLocalCallCandidates(listOf(CallCandidate("0", 0, "candidate:1 1 udp 2122260223 bob.local 50000 typ host")))
        // The server's TURN server went to the connection: a relayed candidate on it reaches bob.
        awaitMain { candidates.any { it.candidate.contains(" localhost 3478 typ relay") } }
        // Texts shown while the call is not yet up. The status must be non-empty and neither of
        // these, so an empty text or "connecting" keeps the wait going.
        val connecting = listOf(R.string.call_dialing, R.string.call_connecting).map { call.get().getString(it) }
        awaitMain { (view(R.id.statusText) as TextView).text.toString().let { it.isNotEmpty() && it !in connecting } }

        view(R.id.endCallIcon).performClick()
        // Waits for both effects of the end button: bob sees a hangup with the invite's callId,
        // and the screen finishes.
        awaitMain { hangup?.callId == content.callId && call.get().isFinishing }
        // After the hangup, the manager holds no current call.
        assertEquals(null, program.graph.provideWebRtcCallManager().currentCall)
        bob.syncService().stop()
        call.destroy()
        room.pause().stop().destroy()
        home.pause().stop().destroy()
        // One second of delayed main-loop tasks runs before use closes the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aCallStartedTwiceQuicklyIsPlacedOnce() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Bob", preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                invitedUserIds = listOf(program.session.myUserId), isDirect = true)) }
        runBlocking { program.session.roomService().joinRoom(roomId) }
        val callManager = program.graph.provideWebRtcCallManager()
        // Both starts go in back to back, with no wait between them, against the same room and
        // callee.
        repeat(2) { callManager.startOutgoingCall(roomId, bob.myUserId, isVideoCall = false) }

        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        // The second start's TURN servers come as fast as the first's: a second more for its call screen.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // Drains every recorded started activity until none is left. A second call screen would
        // make the list have two entries and fail the check.
        val shown = generateSequence { shadowOf(program.app).nextStartedActivity }.toList()
        assertEquals(listOf(VectorCallActivity::class.java.name), shown.map { it.component?.className })
        // Ends the single placed call so nothing is left ringing when the session closes.
        callManager.currentCall!!.endCall()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
