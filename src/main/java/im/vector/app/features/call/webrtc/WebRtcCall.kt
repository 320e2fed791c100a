package im.vector.app.features.call.webrtc

import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidate
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import timber.log.Timber
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.fixedRateTimer

/**
 * One call on WebRTC's engine: a peer connection with the microphone's track; its offer (placed) or answer (received)
 * and its network candidates go to the other side through the call's signalling, [mxCall], and the other side's come
 * back through the call manager. The call is connected when the engine's connection is; [onCallEnded] is told when it ends.
 */
class WebRtcCall(
        val mxCall: MxCall,
        peerConnectionFactory: PeerConnectionFactory,
        private val onCallEnded: (WebRtcCall) -> Unit
) {
    /** Told of the call's state ([MxCall.StateListener]) and, while it is connected, of its duration each second. */
    interface Listener : MxCall.StateListener {
        override fun onStateUpdate(call: MxCall) = Unit
        fun onTick(formattedDuration: String) = Unit
    }

    val callId = mxCall.callId
    val signalingRoomId = mxCall.roomId
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var ticker: Timer? = null
    private var ended = false

    /** The other side's offer, for a call received. */
    var remoteOffer: String? = null

    private val peerConnection: PeerConnection = peerConnectionFactory.createPeerConnection(
            PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) =
                mxCall.sendLocalCallCandidates(listOf(CallCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp)))

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
            if (state != PeerConnection.IceConnectionState.CONNECTED || mxCall.state == CallState.Connected) return
            mxCall.state = CallState.Connected
            val start = System.currentTimeMillis()
            ticker = fixedRateTimer(daemon = true, period = 1000L) {
                val seconds = (System.currentTimeMillis() - start) / 1000
                listeners.forEach { it.onTick("%02d:%02d".format(seconds / 60, seconds % 60)) }
            }
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState) = Unit
        override fun onIceConnectionReceivingChange(receiving: Boolean) = Unit
        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) = Unit
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) = Unit
        override fun onAddStream(stream: MediaStream) = Unit
        override fun onRemoveStream(stream: MediaStream) = Unit
        override fun onDataChannel(channel: DataChannel) = Unit
        override fun onRenegotiationNeeded() = Unit
    })!!

    private val audioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0", peerConnectionFactory.createAudioSource(MediaConstraints()))
            .also { peerConnection.addTrack(it, listOf("ARDAMS")) }

    /** Whether this side's microphone is muted: its track sends nothing. */
    var micMuted = false
        private set

    fun muteCall(muted: Boolean) {
        micMuted = muted
        audioTrack.setEnabled(!muted)
    }

    private val constraints = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", mxCall.isVideoCall.toString()))
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
        mxCall.addListener(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
        mxCall.removeListener(listener)
    }

    /** Makes this side's description ([create]), sets it, then hands it to [send]. */
    private fun describe(create: (SdpObserver, MediaConstraints) -> Unit, send: (String) -> Unit) = create(object : Sdp() {
        override fun onCreateSuccess(description: SessionDescription) = peerConnection.setLocalDescription(object : Sdp() {
            override fun onSetSuccess() = send(description.description)
        }, description)
    }, constraints)

    /** Places the call: its offer goes in the invite. */
    fun startOutgoingCall() {
        mxCall.state = CallState.CreateOffer
        describe(peerConnection::createOffer, mxCall::offerSdp)
    }

    /** Answers the call received. */
    fun acceptIncomingCall() {
        val offer = remoteOffer ?: return
        peerConnection.setRemoteDescription(object : Sdp() {
            override fun onSetSuccess() = describe(peerConnection::createAnswer, mxCall::accept)
        }, SessionDescription(SessionDescription.Type.OFFER, offer))
    }

    fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) =
            peerConnection.setRemoteDescription(Sdp(), SessionDescription(SessionDescription.Type.ANSWER, callAnswerContent.answer.sdp))

    fun onCallIceCandidateReceived(iceCandidatesContent: CallCandidatesContent) = iceCandidatesContent.candidates.forEach {
        peerConnection.addIceCandidate(IceCandidate(it.sdpMid, it.sdpMLineIndex, it.candidate))
    }

    /** Ends the call, once; the other side is told unless it ended it ([sendEndSignaling] false). */
    fun endCall(sendEndSignaling: Boolean = true) {
        if (ended) return
        ended = true
        if (sendEndSignaling) mxCall.hangUp()
        ticker?.cancel()
        peerConnection.dispose()
        onCallEnded(this)
    }

    /** An observer of the engine's description steps that does nothing unless overridden. */
    private open class Sdp : SdpObserver {
        override fun onCreateSuccess(description: SessionDescription) = Unit
        override fun onSetSuccess() = Unit
        override fun onCreateFailure(error: String) = Timber.w("Could not make the call's description: $error")
        override fun onSetFailure(error: String) = Timber.w("Could not set the call's description: $error")
    }
}
