package im.vector.app.core.services

import app.time.Clock
import im.vector.app.features.notifications.NotificationUtils
import org.gallarel.android.sdk.api.Matrix

/**
 * The service that syncs a session in the background, with its notification.
 */
class VectorSyncAndroidService : BaseAndroidService() {

    lateinit var notificationUtils: NotificationUtils
    lateinit var matrix: Matrix
    lateinit var clock: Clock
}
