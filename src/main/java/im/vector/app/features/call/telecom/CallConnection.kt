package im.vector.app.features.call.telecom

import android.telecom.Connection
import im.vector.app.features.call.webrtc.WebRtcCallManager

/**
 * A call as Android's telecom framework holds it: answering, declining or hanging up from the system's call screen
 * goes to the call [callId] of the call manager.
 */
class CallConnection(private val callId: String) : Connection() {

    lateinit var callManager: WebRtcCallManager

    override fun onAnswer() {
        callManager.getCallById(callId)?.acceptIncomingCall()
    }

    override fun onDisconnect() {
        callManager.getCallById(callId)?.endCall()
    }

    override fun onReject() = onDisconnect()
}
