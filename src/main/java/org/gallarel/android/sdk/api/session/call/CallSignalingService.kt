package org.gallarel.android.sdk.api.session.call

/**
 * The session's calls, signalled through their rooms as events: the invite with the caller's offer, the answer,
 * the network candidates of each side and the hangup.
 */
interface CallSignalingService {
    /** A new call to [otherUserId] in [roomId]; its invite goes with the caller's offer ([MxCall.offerSdp]). */
    fun createOutgoingCall(roomId: String, otherUserId: String, isVideoCall: Boolean): MxCall

    /** The call [callId] that this session knows, placed or received. */
    fun getCallWithId(callId: String): MxCall?

    /** The TURN servers the server offers for the calls. */
    suspend fun getTurnServer(): TurnServerResponse

    fun addCallListener(listener: CallListener)

    fun removeCallListener(listener: CallListener)
}
