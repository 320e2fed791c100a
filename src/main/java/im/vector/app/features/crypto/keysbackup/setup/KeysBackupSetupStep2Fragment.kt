/*
 * Step 2 mirrors both passphrase fields into the shared view model, so the typed text survives a
 * rebuild of the fragment's view, and it checks the fields only when Set is pressed. Set and Skip
 * both call prepareRecoveryKey, Set with the passphrase and Skip with null. The view model then
 * either posts NAVIGATE_TO_STEP_3 or publishes a failure, which this fragment shows in its error
 * line.
 */
package im.vector.app.features.crypto.keysbackup.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorLocaleProvider

/**
 * An optional passphrase for the backup, typed twice; without one the backup is made with a recovery key only.
 */
class KeysBackupSetupStep2Fragment : Hilt_KeysBackupSetupStep2Fragment<FragmentKeysBackupSetupStep2Binding>() {

    lateinit var vectorLocale: VectorLocaleProvider

    /**
     * Set in onViewCreated, before any click listener can call onSetPassphrase.
     */
    private lateinit var viewModel: KeysBackupSetupSharedViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupSetupStep2Binding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = activityViewModelProvider[KeysBackupSetupSharedViewModel::class.java]
        // The saved text is restored before the listeners are added, so setting it does not write
        // back into the view model.
        views.keysBackupSetupStep2Passphrase.setText(viewModel.passphrase.value)
        views.keysBackupSetupStep2ConfirmPassphrase.setText(viewModel.confirmPassphrase.value)
        // Every edit, including clearing the field, updates the view model; a cleared field stores
        // an empty string, not null.
        views.keysBackupSetupStep2Passphrase.doAfterTextChanged { viewModel.passphrase.value = it?.toString() }
        views.keysBackupSetupStep2ConfirmPassphrase.doAfterTextChanged { viewModel.confirmPassphrase.value = it?.toString() }
        views.keysBackupSetupStep2SetPassphrase.setOnClickListener { onSetPassphrase() }
        views.keysBackupSetupStep2Skip.setOnClickListener {
            // Skip ignores whatever was typed and creates the backup with a recovery key only.
            viewModel.prepareRecoveryKey(getString(R.string.keys_backup_setup_creating), null)
        }
        // The view model resets this to null when a new attempt starts, so only non-null failures
        // are shown. A recreated view observing an older failure shows it again.
        viewModel.prepareRecoverFailError.observe(viewLifecycleOwner, SpaceRoomObserver({ failure: Throwable? ->
            if (failure != null) showError(errorFormatter.describe(failure).toString())
        }, 0))
    }

    private fun onSetPassphrase() {
        val passphrase = viewModel.passphrase.value
        when {
            // The checks run in order: a null or empty passphrase first, then a mismatch, e.g.
            // "abc" and "abd" give the mismatch message.
            passphrase.isNullOrEmpty() -> showError(getString(R.string.keys_backup_passphrase_empty))
            passphrase != viewModel.confirmPassphrase.value -> showError(getString(R.string.keys_backup_setup_passphrase_mismatch))
            else -> {
                // Hides any earlier error before starting; a new failure shows it again through
                // the observer.
                views.keysBackupSetupStep2Error.isVisible = false
                viewModel.prepareRecoveryKey(getString(R.string.keys_backup_setup_creating), passphrase)
            }
        }
    }

    private fun showError(message: String) {
        views.keysBackupSetupStep2Error.text = message
        views.keysBackupSetupStep2Error.isVisible = true
    }

    companion object {
        /** An observer of the screen (`RoomMemberStateObserver`'s kind 1) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }

        /** The page's observer (`SpaceRoomObserver`'s kind 0) hands each value to its [callback]. */
        @JvmStatic
        fun forwardObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }
    }
}
