package im.vector.app.features.call

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.call.CallState

/**
 * The state of the call screen: the call it shows, the room the call is in and where the call is.
 */
data class VectorCallViewState(
        val callId: String,
        val roomId: String,
        val callState: CallState = CallState.Idle
) : MavericksState {
    constructor(args: CallArgs) : this(args.callId, args.signalingRoomId)
}
