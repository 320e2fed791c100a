/*
 * Hosts the three setup fragments in one container and drives them from the shared view model.
 * Fragments post navigation events as strings into navigateEvent, and this activity turns each
 * event into a fragment transaction, a result, or the file picker. The loading status switches the
 * waiting view on and off. Manual export runs from the CreateDocument picker to a passphrase
 * dialog, then to KeysExporter, with a toast for the outcome. The session is handed to the view
 * model in onCreate, before any fragment can ask it to create the backup.
 */
package im.vector.app.features.crypto.keysbackup.setup

import im.vector.app.features.crypto.keysbackup.restore.RestoreObserverDispatcher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.crypto.keys.KeysExporter
import kotlinx.coroutines.launch

/**
 * Sets up the key backup in three steps: what it is, an optional passphrase, then the recovery key to keep. When
 * asked to, it offers to export the room keys to a file instead.
 */
class KeysBackupSetupActivity : Hilt_KeysBackupSetupActivity() {

    /**
     * Used only when exporting the keys to a file the user picked.
     */
    lateinit var keysExporter: KeysExporter

    /**
     * Supplies the session that is passed to the shared view model in onCreate.
     */
    lateinit var activeSessionHolder: ActiveSessionHolder

    /**
     * The step fragments read the same shared model, and the navigation events they post come back
     * to this activity.
     */
    private lateinit var viewModel: KeysBackupSetupSharedViewModel

    /**
     * This is registered as a field initialiser because activity result launchers must be
     * registered before the activity is started; a cancelled picker gives a null uri and nothing
     * happens.
     */
    private val saveKeysFile = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        if (uri != null) askExportPassphrase(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.keys_backup_setup_title)
        viewModel = viewModelProvider[KeysBackupSetupSharedViewModel::class.java]
        // The flag is read again on every creation, including after recreation, so it follows the
        // launching intent.
        viewModel.showManualExport.value = intent.getBooleanExtra(EXTRA_SHOW_MANUAL_EXPORT, false)
        viewModel.initSession(activeSessionHolder.getActiveSession())
        // Only the first creation adds step 1; after recreation the fragment manager restores
        // whichever step was showing.
        if (isFirstCreation()) {
            show(KeysBackupSetupStep1Fragment(), false)
        }
        // Any non-null message shows the waiting view, and null hides it.
        viewModel.loadingStatus.observe(this, RestoreObserverDispatcher({ message: String? -> if (message != null) showWaitingView() else hideWaitingView() }, 1))
        // navigateEvent is used as a one-shot channel. It is reset to null after handling so that
        // a new observer, for example after rotation, does not replay the last navigation, because
        // LiveData hands its latest value to new observers.
        viewModel.navigateEvent.observe(this, RestoreObserverDispatcher({ event: String? ->
            when (event) {
                // Step 2 goes on the back stack, so Back from it returns to step 1.
                KeysBackupSetupSharedViewModel.NAVIGATE_TO_STEP_2 -> show(KeysBackupSetupStep2Fragment(), true)
                KeysBackupSetupSharedViewModel.NAVIGATE_TO_STEP_3 -> {
                    // The backup exists now: going back to the passphrase would make no sense.
                    supportFragmentManager.popBackStack()
                    show(KeysBackupSetupStep3Fragment(), false)
                }
                KeysBackupSetupSharedViewModel.NAVIGATE_FINISH -> {
                    setResult(Activity.RESULT_OK)
                    // RESULT_OK is set only here, so leaving the setup with Back gives the caller
                    // the default cancelled result.
                    finish()
                }
                // This is only the file name the picker suggests; the user can change it.
                KeysBackupSetupSharedViewModel.NAVIGATE_MANUAL_EXPORT -> saveKeysFile.launch("keys-backup.txt")
            }
            // Writing null runs this observer again, and the null check stops that second run from
            // writing again.
            if (event != null) viewModel.navigateEvent.value = null
        }, 1))
    }

    private fun askExportPassphrase(uri: Uri) {
        val passphrase = EditText(this).apply {
            // Masks the typed text like a password field.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.keys_backup_setup_passphrase_hint)
        }
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.keys_backup_setup_manual_export)
                .setView(passphrase)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    lifecycleScope.launch {
                        val message = try {
                            // The field is read when OK is pressed, and an empty passphrase is
                            // passed on as it is, with no check here.
                            keysExporter.export(passphrase.text.toString(), uri)
                            R.string.keys_backup_setup_export_done
                        } catch (failure: Throwable) {
                            // Every exception gives the same failure toast, and the cause is not
                            // shown.
                            R.string.keys_backup_setup_export_failed
                        }
                        Toast.makeText(this@KeysBackupSetupActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        // replace removes whatever fragment is in the container; with addToBackStack set, Back can
        // reverse the transaction.
        supportFragmentManager.commit {
            replace(R.id.simpleFragmentContainer, fragment)
            if (addToBackStack) addToBackStack(null)
        }
    }

    companion object {
        /** An observer of the screen (`RoomMemberStateObserver`'s kind 0) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }

        /** The screen's observers of its view model (`RestoreObserverDispatcher`'s kind 1) hand each value to their [callback]. */
        @JvmStatic
        fun invokeObserver(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }

        /**
         * Key of the boolean extra read in onCreate; a missing extra reads as false.
         */
        private const val EXTRA_SHOW_MANUAL_EXPORT = "EXTRA_SHOW_MANUAL_EXPORT"

        /**
         * Callers should build the launching intent here, since the extra key is private.
         */
        fun intent(context: Context, showManualExport: Boolean) = Intent(context, KeysBackupSetupActivity::class.java)
                .putExtra(EXTRA_SHOW_MANUAL_EXPORT, showManualExport)
    }
}
