/*
 * A troubleshooting test that puts the current distributor's name in its description and always
 * passes.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: tells which push distributor the app uses.
 */
class TestCurrentUnifiedPushDistributor @Inject constructor(
        private val unifiedPushHelper: UnifiedPushHelper,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_current_distributor_title) {

    override fun perform() {
        description = stringProvider.getString(R.string.settings_troubleshoot_test_current_distributor, unifiedPushHelper.getCurrentDistributorName())
        // Passes whatever distributor is in use, since the test only reports it.
        status = TestStatus.SUCCESS
    }
}
