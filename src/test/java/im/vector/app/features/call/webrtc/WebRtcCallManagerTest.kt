package im.vector.app.features.call.webrtc

import androidx.core.content.IntentCompat
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import im.vector.app.features.call.CallArgs
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.features.call.VectorCallViewActions
import im.vector.app.features.call.VectorCallViewModel
import im.vector.app.features.call.VectorCallViewState
import im.vector.app.features.home.room.detail.RoomDetailAction
import im.vector.app.features.home.room.detail.RoomDetailViewState
import im.vector.app.features.home.room.detail.TimelineViewModel
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.viewModel
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidate
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallHangupContent
import org.gallarel.android.sdk.api.session.call.CallInviteContent
import org.gallarel.android.sdk.api.session.call.CallListener
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A call placed from a room's screen, as its timeline view model places it, to bob on the chat server stand-in: bob's
 * sync brings the invite with the caller's offer, he answers and gives a candidate through the SDK, and the call
 * screen's view model sees the call connected on the engine (the stand-in of WebRTC's native engine); its hangup
 * reaches bob and closes the call screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebRtcCallManagerTest {
    private val program = ProgramSession()
    private val session = program.session
    private val bob = program.otherAccount("bob")

    @After
    fun tearDown() {
        session.syncService().stop()
        bob.syncService().stop()
        program.close()
    }

    @Test
    fun aCallPlacedFromARoomRingsTheOtherAccountConnectsWhenAnsweredAndEndsOnHangup() {
        val roomId = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Room",
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf("@bob:localhost"))) }
        runBlocking { bob.roomService().joinRoom(roomId) }
        var invite: Pair<MxCall, CallInviteContent>? = null
        var hangup: CallHangupContent? = null
        bob.callSignalingService().addCallListener(object : CallListener {
            override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) {
                invite = mxCall to callInviteContent
            }
            override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) = Unit
            override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) = Unit
            override fun onCallHangupReceived(callHangupContent: CallHangupContent) {
                hangup = callHangupContent
            }
        })
        session.syncService().start()
        bob.syncService().start()
        awaitMain { session.getRoom(roomId)?.membershipService()?.getRoomMember("@bob:localhost")?.membership == Membership.JOIN }

        program.viewModel<TimelineViewModel, RoomDetailViewState>(RoomDetailViewState(roomId)).handle(RoomDetailAction.StartCall(isVideo = false))

        val shown = shadowOf(program.app).nextStartedActivity
        assertEquals(VectorCallActivity::class.java.name, shown.component?.className)
        val screen = Robolectric.buildActivity(VectorCallActivity::class.java, shown).setup().get()
        val callViewModel = program.viewModel<VectorCallViewModel, VectorCallViewState>(
                VectorCallViewState(IntentCompat.getParcelableExtra(shown, Mavericks.KEY_ARG, CallArgs::class.java)!!))
        awaitMain { invite != null }
        val (bobsCall, content) = invite!!
        assertEquals(session.myUserId, bobsCall.opponentUserId)
        assertTrue(content.offer.sdp.contains("m=audio"))
        bobsCall.accept("v=0\r\no=- 1 2 IN IP4 bob.local\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n")
        bobsCall.sendLocalCallCandidates(listOf(CallCandidate("0", 0, "candidate:1 1 udp 2122260223 bob.local 50000 typ host")))
        awaitMain { withState(callViewModel) { it.callState } == CallState.Connected }

        callViewModel.handle(VectorCallViewActions.EndCall)
        awaitMain { hangup?.callId == content.callId && screen.isFinishing }
        assertEquals(null, program.graph.provideWebRtcCallManager().currentCall)
    }
}
