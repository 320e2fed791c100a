package im.vector.app.features.call

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.call.CallState

/**
 * The call screen's controls: answer and decline while a call received rings, then mute and hang up, and on a video
 * call turn the video off or on and switch the camera; each tap goes to [interactionListener].
 */
class CallControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface InteractionListener {
        fun didAcceptIncomingCall()
        fun didDeclineIncomingCall()
        fun didEndCall()
        fun didTapToggleMute()
        fun didTapToggleVideo()
        fun didSwitchCamera()
    }

    var interactionListener: InteractionListener? = null

    init {
        inflate(context, R.layout.view_call_controls, this)
    }

    private val ringingControls = findViewById<View>(R.id.ringingControls)!!
    private val connectedControls = findViewById<View>(R.id.connectedControls)!!
    private val muteIcon = findViewById<ImageView>(R.id.muteIcon)!!
    private val videoToggleIcon = findViewById<ImageView>(R.id.videoToggleIcon)!!
    private val switchCameraIcon = findViewById<View>(R.id.switchCameraIcon)!!

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.ringingControlAccept)!!.setOnClickListener { interactionListener?.didAcceptIncomingCall() }
        findViewById<View>(R.id.ringingControlDecline)!!.setOnClickListener { interactionListener?.didDeclineIncomingCall() }
        findViewById<View>(R.id.endCallIcon)!!.setOnClickListener { interactionListener?.didEndCall() }
        muteIcon.setOnClickListener { interactionListener?.didTapToggleMute() }
        videoToggleIcon.setOnClickListener { onViewClicked(this, it) }
        switchCameraIcon.setOnClickListener { `onFinishInflate$lambda5`(this, it) }
    }

    fun updateForState(state: VectorCallViewState) {
        val ringing = state.callState == CallState.LocalRinging
        ringingControls.isVisible = ringing
        connectedControls.isVisible = !ringing
        muteIcon.isSelected = state.isAudioMuted
        muteIcon.contentDescription = context.getString(if (state.isAudioMuted) R.string.call_unmute else R.string.call_mute)
        videoToggleIcon.isVisible = state.isVideoCall
        videoToggleIcon.isSelected = !state.isVideoEnabled
        videoToggleIcon.contentDescription = context.getString(if (state.isVideoEnabled) R.string.call_video_off else R.string.call_video_on)
        switchCameraIcon.isVisible = state.isVideoCall && state.isVideoEnabled
    }

    companion object {
        /** The video control's tap (app.ui2.ViewActionClickListener's action 2). */
        @JvmStatic fun onViewClicked(view: CallControlsView, v: View) {
            view.interactionListener?.didTapToggleVideo()
        }

        /** The switch camera control's tap (com.fenlavel.localsearch.ClickRouterListener's index 3). */
        @JvmStatic fun `onFinishInflate$lambda5`(view: CallControlsView, v: View) {
            view.interactionListener?.didSwitchCamera()
        }
    }
}
