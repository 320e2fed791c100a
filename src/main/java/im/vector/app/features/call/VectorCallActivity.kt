package im.vector.app.features.call

import app.ui.binding.ActivitySimpleBinding
import im.vector.app.features.call.webrtc.ScreenCaptureServiceConnection
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer

/**
 * The screen of a voice or video call.
 */
class VectorCallActivity : Hilt_VectorCallActivity<ActivitySimpleBinding>() {

    lateinit var callManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var screenCaptureServiceConnection: ScreenCaptureServiceConnection

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)
}
