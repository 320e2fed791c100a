package im.vector.app.features.call

import androidx.lifecycle.ViewModel
import im.vector.app.features.call.webrtc.WebRtcCallManager

/**
 * Shared by the call screens of an activity: the session's call manager, which knows the calls.
 */
class SharedKnownCallsViewModel(
        private val callManager: WebRtcCallManager
) : ViewModel()
