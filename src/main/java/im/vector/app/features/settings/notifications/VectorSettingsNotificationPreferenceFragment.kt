/*
 * Binds three preferences of the notifications settings screen by key. One opens the system page
 * for this app's notifications. One shows the current push distributor and opens a dialog to pick
 * another, refreshing its summary afterwards. The last opens the troubleshooting screen named by
 * the preference. A key missing from the XML is skipped, since every lookup is null-safe.
 */
package im.vector.app.features.settings.notifications

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import com.fenlavel.chat.R
import guardservice.GuardServiceStarter
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.VectorFeatures
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsBaseFragment
import javax.inject.Inject

/**
 * Notification settings: notifications on this device, the system's settings of the app's notifications, the
 * notification method (the push distributor) and the notifications' troubleshooter.
 */
class VectorSettingsNotificationPreferenceFragment : Hilt_VectorSettingsNotificationPreferenceFragment() {

    /**
     * Filled by Hilt when the fragment attaches; as lateinit fields, reading one before then
     * throws.
     */
    @Inject lateinit var unifiedPushHelper: UnifiedPushHelper
    @Inject lateinit var pushersManager: PushersManager
    @Inject lateinit var fcmHelper: FcmHelper
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var guardServiceStarter: GuardServiceStarter
    @Inject lateinit var vectorFeatures: VectorFeatures

    override var titleRes: Int = R.string.settings_notifications
    override val preferenceXmlRes = R.xml.vector_settings_notifications

    override fun bindPref() {
        // Hands the click to the companion's handler, which checks the key again and reports
        // whether it handled it.
        findPreference<Preference>(SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY)?.setOnPreferenceClickListener { onPreferenceClicked(this, it) }
        findPreference<Preference>(SETTINGS_NOTIFICATION_METHOD_KEY)?.let { method ->
            method.summary = unifiedPushHelper.getCurrentDistributorName()
            method.setOnPreferenceClickListener {
                // The callback given to the dialog reads the distributor name again into the
                // summary, so a change shows without rebinding the screen.
                unifiedPushHelper.openDistributorDialogInternal(requireActivity()) { method.summary = unifiedPushHelper.getCurrentDistributorName() }
                // True marks the click as handled, so no further default handling runs.
                true
            }
        }
        findPreference<Preference>(SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY)?.setOnPreferenceClickListener {
            (requireActivity() as VectorSettingsActivity).navigateTo(it.fragment!!)
            true
        }
    }

    companion object {
        /**
         * These must match the keys in the preferences XML, or the lookups in bindPref return null
         * and the preference gets no click behaviour.
         */
        private const val SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY = "SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY"
        private const val SETTINGS_NOTIFICATION_METHOD_KEY = "SETTINGS_NOTIFICATION_METHOD_KEY"
        private const val SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY = "SETTINGS_NOTIFICATION_TROUBLESHOOT_PREFERENCE_KEY"

        /** Opens the system's settings of the app's notifications. */
        @JvmStatic
        fun onPreferenceClicked(fragment: VectorSettingsNotificationPreferenceFragment, preference: Preference): Boolean {
            // Any other preference is declined with false and left to default handling.
            if (preference.key != SETTINGS_SYSTEM_NOTIFICATIONS_PREFERENCE_KEY) return false
            // The system action together with this package's name opens the notification settings
            // page for this app only.
            fragment.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName))
            return true
        }
    }
}
