/*
 * Passes or fails on one system check: whether notifications are enabled for the app, as
 * NotificationManagerCompat reports it for this activity's context.
 */
package im.vector.app.features.settings.troubleshoot

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks that the system lets the app show notifications.
 */
class TestSystemSettings @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_system_settings_title) {

    override fun perform() {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The description is set before status, since the status setter notifies the listener,
            // which then reads the new text.
            description = stringProvider.getString(R.string.settings_troubleshoot_test_system_settings_success)
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_system_settings_failed)
            status = TestStatus.FAILED
        }
    }
}
