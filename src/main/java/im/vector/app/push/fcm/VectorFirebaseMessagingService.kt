package im.vector.app.push.fcm

import com.google.firebase.messaging.RemoteMessage
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.pushers.VectorPushHandler
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.settings.VectorPreferences

/**
 * Receives the pushes of Google's push service and its token changes: a push's data goes to [vectorPushHandler].
 */
class VectorFirebaseMessagingService : Hilt_VectorFirebaseMessagingService() {

    lateinit var googleFcmHelper: GoogleFcmHelper
    lateinit var vectorPreferences: VectorPreferences
    lateinit var activeSessionHolder: ActiveSessionHolder
    lateinit var pushNotificationFactory: PushersManager
    lateinit var vectorPushHandler: VectorPushHandler
    lateinit var unifiedPushHelper: UnifiedPushHelper
    lateinit var buildMeta: BuildMeta

    override fun onMessageReceived(message: RemoteMessage) {
        vectorPushHandler.handle(message.data)
    }
}
