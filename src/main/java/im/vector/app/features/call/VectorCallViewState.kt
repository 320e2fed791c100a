package im.vector.app.features.call

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.call.CallState

/**
 * The state of the call screen: the call it shows, the room the call is in, the other side's name, where the call is,
 * how long it has been connected and whether this side's microphone is muted.
 */
data class VectorCallViewState(
        val callId: String,
        val roomId: String,
        val callState: CallState = CallState.Idle,
        val otherUserName: String? = null,
        val formattedDuration: String = "",
        val isAudioMuted: Boolean = false
) : MavericksState {
    constructor(args: CallArgs) : this(args.callId, args.signalingRoomId)
}
