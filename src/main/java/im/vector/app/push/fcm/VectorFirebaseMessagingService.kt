package im.vector.app.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.pushers.VectorPushHandler
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Receives the pushes of Google's push service and its token changes: a push's data goes to [vectorPushHandler]; a
 * new token is kept and, while a session is open with Google's push service in use, set as this device's pusher.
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

    /** Called on the service's own worker thread ([FirebaseMessagingService.handleIntent]), so the pusher is set there. */
    override fun onNewToken(token: String) {
        googleFcmHelper.storeFcmToken(token)
        if (vectorPreferences.areNotificationEnabledForDevice() && activeSessionHolder.hasActiveSession() && unifiedPushHelper.isEmbeddedDistributor()) {
            runBlocking {
                runCatching { pushNotificationFactory.registerPusher(token, pushNotificationFactory.defaultPushGateway()) }
                    .onFailure { Timber.e(it, "The pusher could not be set") }
            }
        }
    }
}
