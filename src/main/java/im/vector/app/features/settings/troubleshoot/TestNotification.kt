package im.vector.app.features.settings.troubleshoot

import android.content.Context
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.notifications.NotificationUtils
import javax.inject.Inject

/**
 * A notification troubleshooting test: shows a test notification.
 */
class TestNotification @Inject constructor(
        private val context: Context,
        private val notificationUtils: NotificationUtils,
        private val stringProvider: StringProvider
)
