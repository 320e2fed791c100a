package im.vector.app.features.call

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.session.call.CallState

/**
 * The state of the call screen: the call it shows, the room the call is in, the other side's name, where the call is,
 * how long it has been connected, whether this side's microphone is muted and, on a video call, whether this side's
 * video is on, whether its camera faces the user and whether the other side's video has come.
 */
data class VectorCallViewState(
        val callId: String,
        val roomId: String,
        val callState: CallState = CallState.Idle,
        val otherUserName: String? = null,
        val formattedDuration: String = "",
        val isAudioMuted: Boolean = false,
        val isVideoCall: Boolean = false,
        val isVideoEnabled: Boolean = true,
        val isFrontCamera: Boolean = true,
        val hasRemoteVideo: Boolean = false
) : MavericksState {
    constructor(args: CallArgs) : this(args.callId, args.signalingRoomId)
}
