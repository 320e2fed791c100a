package im.vector.app.features.call

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CallScreenBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.call.webrtc.ScreenCaptureServiceConnection
import im.vector.app.features.call.webrtc.WebRtcCall
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.call.CallState
import org.webrtc.RendererCommon

/** The call a call screen shows: its room and its id. */
@Parcelize
data class CallArgs(val signalingRoomId: String, val callId: String) : Parcelable

/**
 * The screen of a voice or video call, opened for a call placed ([OUTGOING_CREATED]) or ringing ([INCOMING_RINGING]):
 * the other side's name, where the call is, and its controls, which ask the view model to answer, decline, mute or
 * hang up, and on a video call turn the video off or on and switch the camera; a video call shows this side's camera
 * in the corner once its first frame is drawn, and the other side's video over the screen once it comes (a tap on it
 * hides or shows the controls). The toolbar's back asks whether to end the call; it closes when the call ends.
 */
class VectorCallActivity : Hilt_VectorCallActivity<CallScreenBinding>(), CallControlsView.InteractionListener {

    lateinit var callManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var screenCaptureServiceConnection: ScreenCaptureServiceConnection

    private val callViewModel: VectorCallViewModel by viewModel()

    /** The call whose video the renderers show; null on a voice call. */
    private var videoCall: WebRtcCall? = null
    private var localFrameShown = false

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
        configureCallInfo()
        videoCall = callManager.getCallById(withState(callViewModel) { it.callId })?.takeIf { it.mxCall.isVideoCall }
        videoCall?.let { call ->
            views.pipRenderer.init(callManager.eglBase.eglBaseContext, object : RendererCommon.RendererEvents {
                override fun onFirstFrameRendered() = runOnUiThread {
                    localFrameShown = true
                    withState(callViewModel, ::renderState)
                }

                override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) = Unit
            })
            views.pipRenderer.setZOrderMediaOverlay(true)
            views.remoteRenderer.init(callManager.eglBase.eglBaseContext, null)
            views.remoteRenderer.setOnClickListener { onViewClicked(this, it) }
            call.attachRenderers(views.pipRenderer, views.remoteRenderer)
        }
        callViewModel.stateFlow.onEach { if (it.callState == CallState.Ended) finish() else renderState(it) }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        videoCall?.let {
            it.detachRenderers()
            views.pipRenderer.release()
            views.remoteRenderer.release()
        }
        super.onDestroy()
    }

    /** The toolbar: back, which asks whether to end the call. */
    private fun configureCallInfo() {
        views.toolbar.setNavigationIcon(R.drawable.ic_back)
        views.toolbar.setNavigationOnClickListener { `configureCallInfo$lambda7`(this, it) }
    }

    private fun renderState(state: VectorCallViewState) {
        views.toolbar.title = state.otherUserName
        views.localCard.isVisible = state.isVideoCall && localFrameShown
        views.pipRenderer.isVisible = state.isVideoEnabled
        views.localAvatar.isVisible = !state.isVideoEnabled
        views.pipRenderer.setMirror(state.isFrontCamera)
        views.remoteRenderer.isVisible = state.hasRemoteVideo && state.callState == CallState.Connected
        views.avatarImage.isVisible = !views.remoteRenderer.isVisible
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

    override fun didTapToggleVideo() = callViewModel.handle(VectorCallViewActions.ToggleVideo)

    override fun didSwitchCamera() = callViewModel.handle(VectorCallViewActions.SwitchCamera)

    companion object {
        /** The end call dialog's hang up (features.call.DialogClickRouter's case 0): ends the call. */
        @JvmStatic fun onDialogClick(activity: VectorCallActivity, dialog: DialogInterface, which: Int) {
            activity.callViewModel.handle(VectorCallViewActions.EndCall)
        }

        /** The other side's video's tap (app.ui2.ViewActionClickListener's action 3): hides or shows the controls. */
        @JvmStatic fun onViewClicked(activity: VectorCallActivity, view: View) {
            activity.views.controlsGroup.isVisible = !activity.views.controlsGroup.isVisible
        }

        /** The toolbar's back (com.fenlavel.localsearch.ClickRouterListener's index 4): asks whether to end the call. */
        @JvmStatic fun `configureCallInfo$lambda7`(activity: VectorCallActivity, view: View) {
            MaterialAlertDialogBuilder(activity)
                    .setMessage(R.string.call_end_prompt)
                    .setPositiveButton(R.string.call_hang_up, DialogClickRouter(activity, 0))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show()
        }

        const val EXTRA_MODE = "EXTRA_MODE"
        const val OUTGOING_CREATED = "OUTGOING_CREATED"
        const val INCOMING_RINGING = "INCOMING_RINGING"

        fun newIntent(context: Context, call: WebRtcCall, mode: String?): Intent = Intent(context, VectorCallActivity::class.java)
                .putExtra(Mavericks.KEY_ARG, CallArgs(call.signalingRoomId, call.callId))
                .putExtra(EXTRA_MODE, mode)
    }
}
