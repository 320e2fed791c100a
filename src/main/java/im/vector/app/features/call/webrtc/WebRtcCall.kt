package im.vector.app.features.call.webrtc

import android.content.Context
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidate
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import timber.log.Timber
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.fixedRateTimer

/**
 * One call on WebRTC's engine: a peer connection with the microphone's track, and the front camera's on a video call,
 * whose frames go to the local renderer while the other side's video track goes to the remote one; its offer (placed) or answer (received)
 * and its network candidates (the session's TURN servers, [iceServers], give relayed ones) go to the other side through the call's signalling, [mxCall], and the other side's come
 * back through the call manager. The call is connected when the engine's connection is; [onCallEnded] is told when it ends.
 */
class WebRtcCall(
        val mxCall: MxCall,
        peerConnectionFactory: PeerConnectionFactory,
        context: Context,
        eglBase: EglBase,
        iceServers: List<PeerConnection.IceServer>,
        private val onCallEnded: (WebRtcCall) -> Unit
) {
    /** Told of the call's state ([MxCall.StateListener]) and, while it is connected, of its duration each second. */
    interface Listener : MxCall.StateListener {
        override fun onStateUpdate(call: MxCall) = Unit
        fun onTick(formattedDuration: String) = Unit
        /** The video changed: the camera switched or turned off or on, or the other side's track came. */
        fun onCaptureStateChanged() = Unit
    }

    val callId = mxCall.callId
    val signalingRoomId = mxCall.roomId
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var ticker: Timer? = null
    private var ended = false

    /** The other side's offer, for a call received. */
    var remoteOffer: String? = null

    private val peerConnection: PeerConnection = peerConnectionFactory.createPeerConnection(
            PeerConnection.RTCConfiguration(iceServers), object : PeerConnection.Observer {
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
        override fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>) {
            val track = receiver.track() as? VideoTrack ?: return
            synchronized(this@WebRtcCall) {
                remoteVideoTrack = track
                remoteSink?.let(track::addSink)
            }
            listeners.forEach { it.onCaptureStateChanged() }
        }
    })!!

    private val audioSource = peerConnectionFactory.createAudioSource(MediaConstraints())
    private val audioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0", audioSource)
            .also { peerConnection.addTrack(it, listOf("ARDAMS")) }

    /** Whether this side's microphone is muted: its track sends nothing. */
    var micMuted = false
        private set

    fun muteCall(muted: Boolean) {
        micMuted = muted
        audioTrack.setEnabled(!muted)
    }

    private val captureThread = if (mxCall.isVideoCall) SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext) else null
    private val cameras = Camera2Enumerator(context)
    private val videoSource = captureThread?.let { peerConnectionFactory.createVideoSource(false) }

    /** Whether the camera in use faces the user. */
    var cameraIsFront = true
        private set

    /** The camera's capturer, on the first front camera (else the first camera); null on a voice call. */
    private val videoCapturer: CameraVideoCapturer? = videoSource?.let { source ->
        val name = cameras.deviceNames.run { firstOrNull(cameras::isFrontFacing) ?: firstOrNull() } ?: return@let null
        cameraIsFront = cameras.isFrontFacing(name)
        cameras.createCapturer(name, null).apply {
            initialize(captureThread, context, source.capturerObserver)
            startCapture(640, 480, 30)
        }
    }

    /** This side's video track, sent to the other side; null on a voice call. */
    val localVideoTrack: VideoTrack? = videoSource?.takeIf { videoCapturer != null }?.let {
        peerConnectionFactory.createVideoTrack("ARDAMSv0", it).also { peerConnection.addTrack(it, listOf("ARDAMS")) }
    }

    /** The other side's video track, once it comes. */
    var remoteVideoTrack: VideoTrack? = null
        private set
    private var localSink: VideoSink? = null
    private var remoteSink: VideoSink? = null

    /** Whether this side's video is turned off: its track sends nothing. */
    var videoMuted = false
        private set

    /** Shows this side's video in [local] and the other side's, once it comes, in [remote]. */
    @Synchronized
    fun attachRenderers(local: VideoSink, remote: VideoSink) {
        localSink = local.also { localVideoTrack?.addSink(it) }
        remoteSink = remote.also { remoteVideoTrack?.addSink(it) }
    }

    @Synchronized
    fun detachRenderers() {
        localSink?.let { localVideoTrack?.removeSink(it) }
        remoteSink?.let { remoteVideoTrack?.removeSink(it) }
        localSink = null
        remoteSink = null
    }

    fun muteVideo(muted: Boolean) {
        videoMuted = muted
        localVideoTrack?.setEnabled(!muted)
        listeners.forEach { it.onCaptureStateChanged() }
    }

    /** Turns to the other camera. */
    fun switchCamera() = videoCapturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
        override fun onCameraSwitchDone(isFrontCamera: Boolean) {
            cameraIsFront = isFrontCamera
            listeners.forEach { it.onCaptureStateChanged() }
        }

        override fun onCameraSwitchError(errorDescription: String) = Timber.w("Could not switch the camera: $errorDescription")
    })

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
        detachRenderers()
        videoCapturer?.dispose()
        captureThread?.dispose()
        peerConnection.dispose()
        localVideoTrack?.dispose()
        videoSource?.dispose()
        audioTrack.dispose()
        audioSource.dispose()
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
