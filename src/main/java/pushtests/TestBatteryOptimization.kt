package pushtests

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.troubleshoot.TroubleshootTest
import javax.inject.Inject

/**
 * A notification troubleshooting test of the push service's build: checks that the system does not optimise the app's battery use away.
 * Its quick fix asks the system to exempt the app, and checks again once the user has answered.
 */
class TestBatteryOptimization @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_battery_title) {

    override fun perform() {
        if (context.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(context.packageName)) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_battery_success)
            quickFix = null
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_battery_failed)
            quickFix = TroubleshootQuickFix(R.string.settings_troubleshoot_test_battery_quickfix) { askForExemption() }
            status = TestStatus.FAILED
        }
    }

    private fun askForExemption() {
        lateinit var request: ActivityResultLauncher<Intent>
        request = context.activityResultRegistry.register("TestBatteryOptimization", ActivityResultContracts.StartActivityForResult()) {
            request.unregister()
            status = TestStatus.RUNNING
            perform()
        }
        request.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName)))
    }
}
