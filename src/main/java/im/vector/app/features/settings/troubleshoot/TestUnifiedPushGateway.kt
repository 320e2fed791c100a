/*
 * Reports the push gateway that the UnifiedPush helper returns and shows it in the description; a
 * null gateway fails the test.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: tells the push gateway in use; fails when there is none.
 */
class TestUnifiedPushGateway @Inject constructor(
        private val unifiedPushHelper: UnifiedPushHelper,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_gateway_title) {

    override fun perform() {
        val gateway = unifiedPushHelper.getPushGateway()
        if (gateway == null) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_gateway_none)
            status = TestStatus.FAILED
        } else {
            // Setting description before status matters: the status setter calls the listener,
            // which should find the gateway text already there.
            description = stringProvider.getString(R.string.settings_troubleshoot_test_gateway, gateway)
            status = TestStatus.SUCCESS
        }
    }
}
