/*
 * A troubleshooting test that looks up, in a coroutine, the pusher for the current push endpoint.
 * It passes when one is found and otherwise fails, showing the error's message if there was an
 * error.
 */
package im.vector.app.features.settings.troubleshoot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks that the push endpoint is registered as a pusher with the server.
 */
class TestEndpointAsTokenRegistration @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider,
        private val pushersManager: PushersManager,
        private val activeSessionHolder: ActiveSessionHolder,
        private val unifiedPushHelper: UnifiedPushHelper
) : TroubleshootTest(R.string.settings_troubleshoot_test_endpoint_registration_title) {

    override fun perform() {
        // Runs in the activity's lifecycle scope, so perform returns before the result is known
        // and the status is set later from the coroutine.
        context.lifecycleScope.launch {
            // runCatching turns a thrown error into a failure value, so a lookup error becomes
            // FAILED instead of escaping the coroutine.
            val pusher = runCatching { pushersManager.getPusherForCurrentEndpoint() }
            if (pusher.getOrNull() != null) {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_endpoint_registration_success)
                status = TestStatus.SUCCESS
            } else {
                // Uses the error's own message when there is one; a null pusher with no error
                // falls back to the generic failure text.
                description = pusher.exceptionOrNull()?.localizedMessage
                        ?: stringProvider.getString(R.string.settings_troubleshoot_test_endpoint_registration_failed)
                status = TestStatus.FAILED
            }
        }
    }
}
