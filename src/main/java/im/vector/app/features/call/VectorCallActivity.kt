package im.vector.app.features.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CallScreenBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.features.call.webrtc.ScreenCaptureServiceConnection
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.call.CallState

/** The call a call screen shows: its room and its id. */
@Parcelize
data class CallArgs(val signalingRoomId: String, val callId: String) : Parcelable

/**
 * The screen of a voice or video call, opened for a call placed ([OUTGOING_CREATED]) or ringing ([INCOMING_RINGING]):
 * the other side's name, where the call is, and its controls, which ask the view model to answer, decline, mute or
 * hang up; it closes when the call ends.
 */
class VectorCallActivity : Hilt_VectorCallActivity<CallScreenBinding>(), CallControlsView.InteractionListener {

    lateinit var callManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var screenCaptureServiceConnection: ScreenCaptureServiceConnection

    private val callViewModel: VectorCallViewModel by viewModel()

    override fun getBinding(): CallScreenBinding {
        val root = layoutInflater.inflate(R.layout.activity_call, null) as ConstraintLayout
        return CallScreenBinding(root, root.findViewById(R.id.avatarImage), root.findViewById(R.id.actionButton),
                root.findViewById(R.id.callControls), root.findViewById(R.id.controlsGroup), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.pipRenderer), root.findViewById(R.id.localAvatar), root.findViewById(R.id.localCard),
                root.findViewById(R.id.remoteAvatar), root.findViewById(R.id.placeholderImage), root.findViewById(R.id.statusText),
                root.findViewById(R.id.remoteRenderer), root.findViewById(R.id.remoteCard), root.findViewById(R.id.overlayImage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.callControls.interactionListener = this
        callViewModel.stateFlow.onEach { if (it.callState == CallState.Ended) finish() else renderState(it) }.launchIn(lifecycleScope)
    }

    private fun renderState(state: VectorCallViewState) {
        views.toolbar.title = state.otherUserName
        views.statusText.text = when (state.callState) {
            CallState.LocalRinging -> getString(R.string.call_ringing)
            CallState.Answering -> getString(R.string.call_connecting)
            CallState.Connected -> state.formattedDuration.ifEmpty { getString(R.string.call_in_progress) }
            else -> getString(R.string.call_dialing)
        }
        views.callControls.updateForState(state)
    }

    override fun didAcceptIncomingCall() = callViewModel.handle(VectorCallViewActions.AcceptCall)

    override fun didDeclineIncomingCall() = callViewModel.handle(VectorCallViewActions.EndCall)

    override fun didEndCall() = callViewModel.handle(VectorCallViewActions.EndCall)

    override fun didTapToggleMute() = callViewModel.handle(VectorCallViewActions.ToggleMute)

    companion object {
        const val EXTRA_MODE = "EXTRA_MODE"
        const val OUTGOING_CREATED = "OUTGOING_CREATED"
        const val INCOMING_RINGING = "INCOMING_RINGING"

        fun newIntent(context: Context, call: WebRtcCall, mode: String?): Intent = Intent(context, VectorCallActivity::class.java)
                .putExtra(Mavericks.KEY_ARG, CallArgs(call.signalingRoomId, call.callId))
                .putExtra(EXTRA_MODE, mode)
    }
}
