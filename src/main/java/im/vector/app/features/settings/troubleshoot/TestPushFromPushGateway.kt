/*
 * Asks the push gateway, through the pushers manager, to deliver a test push and reports whether
 * that request went through. The check runs in a coroutine on the main thread, so perform returns
 * before the status changes.
 */
package im.vector.app.features.settings.troubleshoot

import app.errors.ErrorDescriber
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A notification troubleshooting test: asks the push gateway to send a test push to this device; passes when the
 * gateway takes it.
 */
class TestPushFromPushGateway @Inject constructor(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        private val pushersManager: PushersManager,
        private val activeSessionHolder: ActiveSessionHolder
) : TroubleshootTest(R.string.settings_troubleshoot_test_push_loop_title) {

    override fun perform() {
        CoroutineScope(Dispatchers.Main).launch {
            // runCatching turns any thrown failure into a failed result, so the outcome always
            // lands in one of the two branches below.
            val result = runCatching { pushersManager.testPush() }
            if (result.isSuccess) {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_push_loop_success)
                status = TestStatus.SUCCESS
            } else {
                // On failure exceptionOrNull is never null, so the !! holds. The description is
                // set first because setting status notifies the listener.
                description = stringProvider.getString(R.string.settings_troubleshoot_test_push_loop_failed, errorFormatter.describe(result.exceptionOrNull()!!))
                status = TestStatus.FAILED
            }
        }
    }
}
