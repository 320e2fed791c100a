package im.vector.app.features.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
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
 * The screen of a voice or video call, opened for a call placed ([OUTGOING_CREATED]) or ringing ([INCOMING_RINGING]);
 * it closes when the call ends.
 */
class VectorCallActivity : Hilt_VectorCallActivity<ActivitySimpleBinding>() {

    lateinit var callManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var screenCaptureServiceConnection: ScreenCaptureServiceConnection

    private val callViewModel: VectorCallViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callViewModel.stateFlow.onEach { if (it.callState == CallState.Ended) finish() }.launchIn(lifecycleScope)
    }

    companion object {
        const val EXTRA_MODE = "EXTRA_MODE"
        const val OUTGOING_CREATED = "OUTGOING_CREATED"
        const val INCOMING_RINGING = "INCOMING_RINGING"

        fun newIntent(context: Context, call: WebRtcCall, mode: String?): Intent = Intent(context, VectorCallActivity::class.java)
                .putExtra(Mavericks.KEY_ARG, CallArgs(call.signalingRoomId, call.callId))
                .putExtra(EXTRA_MODE, mode)
    }
}
