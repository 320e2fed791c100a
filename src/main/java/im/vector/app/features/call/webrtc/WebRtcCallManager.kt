package im.vector.app.features.call.webrtc

import android.content.Context
import android.content.Intent
import im.vector.app.core.services.CallAndroidService
import im.vector.app.features.call.VectorCallActivity
import app.di3.ActiveSessionDataSource
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallHangupContent
import org.gallarel.android.sdk.api.session.call.CallInviteContent
import org.gallarel.android.sdk.api.session.call.CallListener
import org.gallarel.android.sdk.api.session.call.MxCall
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The calls of the session open in this process. What a call can reach depends on the server: the
 * third-party protocols it bridges are asked for once per session, when a screen that offers calls
 * comes up (checkForProtocolsSupportIfNeeded), and kept in supportedProtocols. A call, placed or received through the
 * session's call signalling (whose listener it is while the session is active), runs on WebRTC's engine and shows
 * on the call screen, with the call service's notification while it goes on.
 */
@Singleton
class WebRtcCallManager @Inject constructor(
    private val context: Context,
    private val activeSessionDataSource: ActiveSessionDataSource,
    private val analyticsTracker: AnalyticsTracker,
    private val unifiedPushHelper: UnifiedPushHelper,
    private val voipConfig: VoipConfig,
) : CallListener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The session whose protocols are known or being asked for. */
    private var checkedSession: Session? = null

    /** The third-party protocols that the current session's server bridges; empty until known. */
    var supportedProtocols: Set<String> = emptySet()
        private set

    /** Asks the server of the open session for its protocols, unless that session was asked already. */
    fun checkForProtocolsSupportIfNeeded() {
        val session = activeSessionDataSource.currentValue.value() ?: return
        if (session === checkedSession) return
        checkedSession = session
        supportedProtocols = emptySet()
        scope.launch {
            try {
                val protocols = session.thirdPartyService().getThirdPartyProtocols()
                if (checkedSession === session) supportedProtocols = protocols
            } catch (failure: Exception) {
                Timber.w(failure, "Could not get the third-party protocols")
                // Asked again on the next check.
                if (checkedSession === session) checkedSession = null
            }
        }
    }

    private val peerConnectionFactory by lazy {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions())
        PeerConnectionFactory.builder().createPeerConnectionFactory()
    }

    /** The drawing context that the calls' capture threads and the call screen's renderers share. */
    val eglBase: EglBase by lazy { EglBase.create() }

    private val callsByCallId = ConcurrentHashMap<String, WebRtcCall>()

    /** The call going on, placed or received; null when there is none. */
    var currentCall: WebRtcCall? = null
        private set

    /** The placing of an outgoing call: active until the call is placed and shown, or fails. */
    @Volatile private var callSetUp: Job? = null

    fun getCallById(callId: String): WebRtcCall? = callsByCallId[callId]

    /** The TURN servers that the server of [session] offers, asked for each call; none when it can't be asked. */
    private suspend fun iceServers(session: Session): List<PeerConnection.IceServer> {
        val turn = try {
            session.callSignalingService().getTurnServer()
        } catch (failure: Exception) {
            Timber.w(failure, "Could not get the TURN servers")
            return emptyList()
        }
        val uris = turn.uris?.takeIf { it.isNotEmpty() } ?: return emptyList()
        return listOf(PeerConnection.IceServer.builder(uris).setUsername(turn.username.orEmpty()).setPassword(turn.password.orEmpty()).createIceServer())
    }

    private fun createWebRtcCall(mxCall: MxCall, iceServers: List<PeerConnection.IceServer>) = WebRtcCall(mxCall, peerConnectionFactory, context, eglBase, iceServers) {
        callsByCallId.remove(it.callId)
        if (currentCall === it) currentCall = null
    }.also {
        callsByCallId[it.callId] = it
        currentCall = it
    }

    private fun showCall(call: WebRtcCall, mode: String) =
            context.startActivity(VectorCallActivity.newIntent(context, call, mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Calls [otherUserId] in the room [signalingRoomId] and shows the call; none while another call goes on. */
    fun startOutgoingCall(signalingRoomId: String, otherUserId: String, isVideoCall: Boolean) {
        val session = activeSessionDataSource.currentValue.value() ?: return
        if (currentCall != null || callSetUp?.isActive == true) return
        callSetUp = scope.launch {
            val call = createWebRtcCall(session.callSignalingService().createOutgoingCall(signalingRoomId, otherUserId, isVideoCall), iceServers(session))
            call.startOutgoingCall()
            CallAndroidService.onCallStarted(context, call.callId)
            showCall(call, VectorCallActivity.OUTGOING_CREATED)
        }
    }

    /** A call received rings: the call service shows its notification and the call screen. */
    override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) {
        val session = activeSessionDataSource.currentValue.value() ?: return
        if (currentCall != null || callSetUp?.isActive == true) return
        // Told on the sync's thread: the call is there before the candidates of the same answer.
        val call = createWebRtcCall(mxCall, runBlocking { iceServers(session) }).apply { remoteOffer = callInviteContent.offer.sdp }
        CallAndroidService.onCallStarted(context, call.callId)
    }

    override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) {
        getCallById(callAnswerContent.callId)?.onCallAnswerReceived(callAnswerContent)
    }

    override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) {
        getCallById(mxCall.callId)?.onCallIceCandidateReceived(iceCandidatesContent)
    }

    override fun onCallHangupReceived(callHangupContent: CallHangupContent) {
        getCallById(callHangupContent.callId)?.endCall(sendEndSignaling = false)
    }
}
