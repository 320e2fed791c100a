/*
 * Checks that the device's FCM token is registered as a pusher for the active session, and reports
 * the outcome as a notification troubleshooting test. The token and the session's pushers are both
 * read inside one coroutine, and the test's description and status are set when that coroutine
 * completes.
 */
package pushtests

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.troubleshoot.TroubleshootTest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A notification troubleshooting test of the push service's build: checks that the push token is registered as a pusher with the server.
 */
class TestPushEndpointSettings @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider,
        private val pushersManager: PushersManager,
        private val activeSessionHolder: ActiveSessionHolder,
        private val fcmHelper: FcmHelper
) : TroubleshootTest(R.string.settings_troubleshoot_test_token_registration_title) {

    override fun perform() {
        // perform returns at once and the result comes later. Because the work runs in the
        // activity's lifecycleScope, it is cancelled if the activity is destroyed first.
        context.lifecycleScope.launch {
            val token = fcmHelper.getFcmToken()
            // Any exception while reading the active session's pushers becomes an empty list,
            // which leads to FAILED.
            val pushers = runCatching { activeSessionHolder.getActiveSession().pushersService().getPushers() }.getOrNull().orEmpty()
            // Passes only when a token exists and some pusher's push key equals it exactly. A null
            // token fails even when pushers are registered.
            if (token != null && pushers.any { it.pushKey == token }) {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_endpoint_registration_success)
                status = TestStatus.SUCCESS
            } else {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_endpoint_registration_failed)
                status = TestStatus.FAILED
            }
        }
    }
}
