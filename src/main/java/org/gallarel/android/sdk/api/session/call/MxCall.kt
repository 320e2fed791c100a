package org.gallarel.android.sdk.api.session.call

/**
 * The signalling of one call: what it sends into its room and the state it is in.
 */
interface MxCall {
    val callId: String
    val roomId: String
    val opponentUserId: String
    val isOutgoing: Boolean
    val isVideoCall: Boolean

    /** Its state; its listeners are told of each change. */
    var state: CallState

    /** Sends the invite with the caller's offer [sdpString]; the call then rings on the other side. */
    fun offerSdp(sdpString: String)

    /** Answers the call received with [sdpString]. */
    fun accept(sdpString: String)

    /** Sends the network candidates of this side. */
    fun sendLocalCallCandidates(candidates: List<CallCandidate>)

    /** Ends the call, or declines it while it rings; the other side is told. */
    fun hangUp(reason: String? = null)

    fun addListener(listener: StateListener)

    fun removeListener(listener: StateListener)

    fun interface StateListener {
        fun onStateUpdate(call: MxCall)
    }
}

/** Where a call is: made, its offer being made, ringing here, answered, connected, ended. */
enum class CallState { Idle, CreateOffer, Dialing, LocalRinging, Answering, Connected, Ended }
