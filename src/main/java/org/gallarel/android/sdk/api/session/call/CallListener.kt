package org.gallarel.android.sdk.api.session.call

/**
 * Told of the call events that the other side sends in the session's rooms.
 */
interface CallListener {
    /** Another user calls: [mxCall] rings with their offer in [callInviteContent]. */
    fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent)

    /** The user called answered the call placed. */
    fun onCallAnswerReceived(callAnswerContent: CallAnswerContent)

    /** The other side of [mxCall] tells where it can be reached. */
    fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent)

    /** The other side ended or declined the call. */
    fun onCallHangupReceived(callHangupContent: CallHangupContent)
}
