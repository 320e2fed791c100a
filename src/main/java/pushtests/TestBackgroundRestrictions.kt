/*
 * Reads the system's background data restriction for this app and turns it into the result of a
 * notification troubleshooting test. The test is judged only by this one system status, and the
 * outcome is shown through the test's description and status.
 */
package pushtests

import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.troubleshoot.TroubleshootTest
import javax.inject.Inject

/**
 * A notification troubleshooting test of the push service's build: checks that the system does not restrict the app's background data.
 */
class TestBackgroundRestrictions @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider,
        private val fcmHelper: FcmHelper
) : TroubleshootTest(R.string.settings_troubleshoot_test_bg_restricted_title) {

    override fun perform() {
        // Only RESTRICT_BACKGROUND_STATUS_ENABLED fails the test. The whitelisted and disabled
        // statuses both pass, because the app can then use background data.
        if (context.getSystemService(ConnectivityManager::class.java)!!.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bg_restricted_failed)
            // Description is set before status, so the failure text is in place when the new
            // status is set.
            status = TestStatus.FAILED
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bg_restricted_success)
            status = TestStatus.SUCCESS
        }
    }
}
