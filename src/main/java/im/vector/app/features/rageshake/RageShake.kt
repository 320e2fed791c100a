package im.vector.app.features.rageshake

import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.getSystemService
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.seismic.ShakeDetector
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.call.DialogClickRouter
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import javax.inject.Inject

/**
 * Listens, while its screen is shown, for the phone being shaken, and then offers to report a bug.
 */
class RageShake @Inject constructor(
        private val activity: FragmentActivity,
        private val bugReporter: BugReporter,
        private val navigator: Navigator,
        private val sessionHolder: ActiveSessionHolder,
        private val vectorPreferences: VectorPreferences,
) : ShakeDetector.Listener {

    private var shakeDetector: ShakeDetector? = null

    private var dialogDisplayed = false

    /** When set, a shake calls it instead of offering a bug report. */
    var interceptor: (() -> Unit)? = null

    /** Starts listening, when the user leaves rageshake on. */
    fun start() {
        if (!vectorPreferences.useRageshake()) return
        val sensorManager = activity.getSystemService<SensorManager>() ?: return
        shakeDetector = ShakeDetector(this).apply {
            setSensitivity(vectorPreferences.getRageshakeSensitivity())
            start(sensorManager, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stop() {
        shakeDetector?.stop()
        shakeDetector = null
    }

    override fun hearShake() {
        val currentInterceptor = interceptor
        if (currentInterceptor != null) {
            currentInterceptor()
            return
        }
        if (dialogDisplayed) return
        dialogDisplayed = true
        MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.send_bug_report_alert_message)
                .setPositiveButton(R.string.yes) { dialog, which -> onRageShakeDialogClicked(this, dialog, which) }
                .setNeutralButton(R.string.settings, DialogClickRouter(this, 3))
                .setNegativeButton(R.string.no, null)
                .setOnDismissListener { dialogDisplayed = false }
                .show()
    }

    companion object {
        /** The dialog's "yes": opens the bug report screen. */
        @JvmStatic
        fun onRageShakeDialogClicked(rageShake: RageShake, dialog: DialogInterface, which: Int) {
            rageShake.bugReporter.openBugReportScreen(rageShake.activity)
        }

        /** The dialog's "settings": where rageshake can be turned off. */
        @JvmStatic
        fun onDialogClick(rageShake: RageShake, dialog: DialogInterface, which: Int) {
            rageShake.activity.startActivity(VectorSettingsActivity.getIntent(rageShake.activity))
        }

        /** Whether the device can tell it is shaken. */
        fun isAvailable(context: Context): Boolean {
            return context.getSystemService<SensorManager>()?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        }
    }
}
