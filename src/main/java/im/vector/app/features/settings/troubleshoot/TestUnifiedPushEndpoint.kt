/*
 * Reports the push endpoint or token that the UnifiedPush helper currently returns and puts it
 * into the description on success; a null value fails the test.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: tells the push endpoint (or token) in use; fails when there is none.
 */
class TestUnifiedPushEndpoint @Inject constructor(
        private val stringProvider: StringProvider,
        private val unifiedPushHelper: UnifiedPushHelper
) : TroubleshootTest(R.string.settings_troubleshoot_test_endpoint_title) {

    override fun perform() {
        val endpoint = unifiedPushHelper.getEndpointOrToken()
        if (endpoint == null) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_endpoint_none)
            status = TestStatus.FAILED
        } else {
            // The endpoint is shown in full to the user. Status comes last so that its listener
            // sees this text.
            description = stringProvider.getString(R.string.settings_troubleshoot_test_endpoint, endpoint)
            status = TestStatus.SUCCESS
        }
    }
}
