package im.vector.app.core.services

import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.notifications.NotificationUtils
import im.vector.app.features.popup.PopupAlertManager

/**
 * The service that keeps a call going, with its notification, while the app is in the background.
 */
class CallAndroidService : BaseAndroidService() {

    lateinit var notificationUtils: NotificationUtils
    lateinit var webRtcCallManager: WebRtcCallManager
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var popupAlertManager: PopupAlertManager
}
