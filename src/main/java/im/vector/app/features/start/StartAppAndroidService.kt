package im.vector.app.features.start

import android.content.Intent
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.notifications.NotificationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps the process in the foreground, with the "starting" notification, while the launcher
 * restores the session; it stops itself once the session is there.
 */
class StartAppAndroidService : Hilt_StartAppAndroidService() {

    @Inject lateinit var globalScope: CoroutineScope
    @Inject lateinit var notificationUtils: NotificationUtils
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, notificationUtils.buildStartAppNotification())
        globalScope.launch {
            activeSessionHolder.getActiveSessionOrNull()
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private companion object {
        const val NOTIFICATION_ID = 4
    }
}
