/*
 * A troubleshooting test that passes or fails on the local per-device notification switch alone.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks that notifications are on for this session.
 */
class TestDeviceSettings @Inject constructor(
        private val vectorPreferences: VectorPreferences,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_device_settings_title) {

    override fun perform() {
        // The result rests only on this local preference; the account's server-side push rules are
        // checked by TestAccountSettings.
        if (vectorPreferences.areNotificationEnabledForDevice()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_device_settings_success)
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_device_settings_failed)
            status = TestStatus.FAILED
        }
    }
}
