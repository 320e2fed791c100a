/*
 * A troubleshooting test that shows a diagnostic notification and passes once it has asked for it.
 */
package im.vector.app.features.settings.troubleshoot

import android.content.Context
import com.fenlavel.chat.R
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
) : TroubleshootTest(R.string.settings_troubleshoot_test_notification_title) {

    override fun perform() {
        // Nothing checks whether the notification actually appeared, so the user judges that on
        // screen; the test passes once this call returns.
        notificationUtils.displayDiagnosticNotification()
        description = stringProvider.getString(R.string.settings_troubleshoot_test_notification_success)
        status = TestStatus.SUCCESS
    }
}
