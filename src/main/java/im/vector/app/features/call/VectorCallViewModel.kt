/*
 * Keeps the call screen's state in step with one WebRtcCall, found in the call manager by the
 * state's call id, and passes the screen's actions to that call. The constructor fills the state
 * once from the call. After that, a listener added in init and removed in onCleared carries later
 * changes of call state, duration and video. With no call, the state stays at Ended and every
 * action does nothing.
 */
package im.vector.app.features.call

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.call.dialpad.DialPadLookup
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.createdirect.DirectRoomHelper
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall

/**
 * The call screen's view model, over the session's call manager, the proximity sensor and the dial pad's
 * number lookup: follows the state and duration of the call it shows, answers it, mutes it, turns its video off or on, switches its
 * camera and ends it.
 */
class VectorCallViewModel(
        initialState: VectorCallViewState,
        private val session: Session,
        private val callManager: WebRtcCallManager,
        private val proximityManager: CallProximityManager,
        private val dialPadLookup: DialPadLookup,
        private val directRoomHelper: DirectRoomHelper
) : VectorViewModel<VectorCallViewState, VectorCallViewActions, Unit>(initialState) {

    /**
     * Looked up once. It is null when the manager holds no call with this id, and every use below
     * allows for that.
     */
    private val call: WebRtcCall? = callManager.getCallById(initialState.callId)

    private val callListener = object : WebRtcCall.Listener {
        override fun onStateUpdate(call: MxCall) = setState { copy(callState = call.state) }
        override fun onTick(formattedDuration: String) = setState { copy(formattedDuration = formattedDuration) }
        override fun onCaptureStateChanged() {
            setVideoState()
        }
    }

    init {
        call?.addListener(callListener)
        val otherUserId = call?.mxCall?.opponentUserId
        // The name is the user's display name, or the raw user id when the user is unknown or has
        // no display name. With no call, the name is null.
        setState {
            copy(callState = call?.mxCall?.state ?: CallState.Ended,
                    otherUserName = otherUserId?.let { session.userService().getUser(it)?.displayName ?: it },
                    isVideoCall = call?.mxCall?.isVideoCall == true)
        }
        // The video fields are read only after the listener is added, so any later capture change
        // reaches the state through onCaptureStateChanged.
        setVideoState()
    }

    private fun setVideoState() = call?.let {
        setState { copy(isVideoEnabled = !it.videoMuted, isFrontCamera = it.cameraIsFront, hasRemoteVideo = it.remoteVideoTrack != null) }
    }

    interface Factory : MavericksAssistedViewModelFactory<VectorCallViewModel, VectorCallViewState> {
        override fun create(initialState: VectorCallViewState): VectorCallViewModel
    }

    companion object : MavericksViewModelFactory<VectorCallViewModel, VectorCallViewState> by hiltMavericksViewModelFactory()

    /**
     * Muting raises no listener event, so its state is set here: when micMuted is false,
     * muteCall(true) runs and isAudioMuted becomes true. Video changes come back through
     * onCaptureStateChanged instead. The trailing ?: Unit turns a missing call's null into Unit.
     */
    override fun handle(action: VectorCallViewActions) = when (action) {
        VectorCallViewActions.AcceptCall -> call?.acceptIncomingCall()
        VectorCallViewActions.EndCall -> call?.endCall()
        VectorCallViewActions.ToggleMute -> call?.let {
            it.muteCall(!it.micMuted)
            setState { copy(isAudioMuted = it.micMuted) }
        }
        VectorCallViewActions.ToggleVideo -> call?.let { it.muteVideo(!it.videoMuted) }
        VectorCallViewActions.SwitchCamera -> call?.switchCamera()
    } ?: Unit

    override fun onCleared() {
        // The listener is removed before clearing, so the call stops calling into this model.
        call?.removeListener(callListener)
        super.onCleared()
    }
}
