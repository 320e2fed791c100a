/*
 * Shows this session's device id and key fingerprint, and routes six action rows through
 * onPreferenceClicked. Export or import of room keys takes two steps. The click opens the system
 * document picker. If a file is chosen, a passphrase dialog follows, whose OK runs the export or
 * import on the lifecycleScope and toasts the result or the failure. The key backup opens its own
 * activity. Cross-signing, sessions and ignored users open the fragment named in their XML on the
 * back stack of VectorSettingsActivity.
 */
package im.vector.app.features.settings

import android.net.Uri
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.VectorFeatures
import im.vector.app.features.crypto.keys.KeysExporter
import im.vector.app.features.crypto.keys.KeysImporter
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupManageActivity
import kotlinx.coroutines.launch
import raw.RawService
import javax.inject.Inject

/**
 * Security and privacy: this session's id and key, the export and import of the room keys to and from a file,
 * and the key backup.
 */
class VectorSettingsSecurityPrivacyFragment : Hilt_VectorSettingsSecurityPrivacyFragment() {

    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var keysExporter: KeysExporter
    @Inject lateinit var keysImporter: KeysImporter
    @Inject lateinit var rawService: RawService
    @Inject lateinit var vectorFeatures: VectorFeatures

    override var titleRes: Int = R.string.settings_security_and_privacy
    override val preferenceXmlRes = R.xml.vector_settings_security_privacy

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A cancelled picker gives a null uri and does nothing. The
     * export lambda returns the done text once keysExporter.export returns.
     */
    private val exportKeysFile = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        if (uri != null) askPassphrase(R.string.settings_export_keys) { keysExporter.export(it, uri); getString(R.string.settings_export_keys_done) }
    }

    /**
     * OpenDocument hands back the chosen file's uri, or null when cancelled; the import's own
     * result text becomes the toast.
     */
    private val importKeysFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) askPassphrase(R.string.settings_import_keys) { importKeys(uri, it) }
    }

    override fun bindPref() {
        val session = activeSessionHolder.getActiveSession()
        val deviceId = session.sessionParams.deviceId
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY)?.summary = deviceId
        // The fingerprint comes from the first of the user's crypto devices whose id equals this
        // session's. With no match the summary is null and stays empty.
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY)?.summary = session.cryptoService()
                .getCryptoDeviceInfo(session.myUserId).firstOrNull { it.deviceId == deviceId }?.fingerprint()
        // All six rows get the same handler, which tells them apart by key.
        for (key in listOf(SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY, SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY,
                SETTINGS_SECURE_BACKUP_PREFERENCE_KEY, SETTINGS_ENCRYPTION_CROSS_SIGNING_PREFERENCE_KEY, SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY,
                SETTINGS_IGNORED_USERS_PREFERENCE_KEY)) {
            findPreference<Preference>(key)?.setOnPreferenceClickListener { onPreferenceClicked(this, it) }
        }
    }

    private suspend fun importKeys(uri: Uri, passphrase: String): String {
        val result = keysImporter.import(uri, passphrase)
        // The plural form follows the total, and the message takes the imported and total counts:
        // 3 of 5 keys gives quantity 5 with arguments 3 and 5. An import failure is not caught
        // here but in askPassphrase.
        return resources.getQuantityString(R.plurals.settings_import_keys_done, result.totalNumberOfKeys,
                result.successfullyNumberOfImportedKeys, result.totalNumberOfKeys)
    }

    /** Asks the file's passphrase, then runs [action] with it and tells its outcome. */
    private fun askPassphrase(titleRes: Int, action: suspend (String) -> String) {
        val passphrase = EditText(requireContext()).apply {
            // Masks the typed passphrase, which is passed on as typed, even when empty.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.settings_keys_passphrase_hint)
        }
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(titleRes)
                .setView(passphrase)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    lifecycleScope.launch {
                        // The text that action returns becomes the toast. Any throwable it raises
                        // is turned into settings_keys_file_failed with its localized message
                        // instead.
                        val message = try {
                            action(passphrase.text.toString())
                        } catch (failure: Throwable) {
                            getString(R.string.settings_keys_file_failed, failure.localizedMessage)
                        }
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    companion object {
        private const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY"
        private const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY"
        private const val SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY"
        private const val SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY"
        private const val SETTINGS_SECURE_BACKUP_PREFERENCE_KEY = "SETTINGS_SECURE_BACKUP_PREFERENCE_KEY"
        private const val SETTINGS_ENCRYPTION_CROSS_SIGNING_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_CROSS_SIGNING_PREFERENCE_KEY"
        private const val SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY = "SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY"
        private const val SETTINGS_IGNORED_USERS_PREFERENCE_KEY = "SETTINGS_IGNORED_USERS_PREFERENCE_KEY"

        /**
         * Runs the action of the clicked [preference]: a key file to write or to read, the key backup, or the
         * screen it names (cross-signing, sessions, ignored users).
         */
        @JvmStatic
        fun onPreferenceClicked(fragment: VectorSettingsSecurityPrivacyFragment, preference: Preference): Boolean {
            when (preference.key) {
                // Offers room-keys.txt as the file name; the user can change it in the picker.
                SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY -> fragment.exportKeysFile.launch("room-keys.txt")
                // Allows files of any MIME type.
                SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY -> fragment.importKeysFile.launch(arrayOf("*/*"))
                SETTINGS_SECURE_BACKUP_PREFERENCE_KEY -> fragment.startActivity(KeysBackupManageActivity.intent(fragment.requireContext()))
                // Opens the fragment class named in the row's XML; a row without one returns false
                // without navigating.
                SETTINGS_ENCRYPTION_CROSS_SIGNING_PREFERENCE_KEY, SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY, SETTINGS_IGNORED_USERS_PREFERENCE_KEY ->
                    (fragment.requireActivity() as VectorSettingsActivity).navigateTo(preference.fragment ?: return false)
                else -> return false
            }
            // True tells the preference library that the click was handled.
            return true
        }
    }
}
