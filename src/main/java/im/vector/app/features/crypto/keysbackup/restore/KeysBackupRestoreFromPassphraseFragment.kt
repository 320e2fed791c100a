/*
 * Screen where the user types the backup passphrase. It shares the secret binding with the key
 * screen but also shows the other-way link. Edits go to KeysBackupRestoreFromPassphraseViewModel,
 * and submit or the keyboard's done action calls its recoverKeys with the activity-level shared
 * view model. Tapping the link writes a navigation request into the shared view model instead of
 * changing screens directly. Both lateinit view models are assigned before any listener that reads
 * them is attached.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.fenlavel.chat.R

/**
 * Restores the backup with its passphrase; a button goes to the recovery key instead.
 */
class KeysBackupRestoreFromPassphraseFragment : Hilt_KeysBackupRestoreFromPassphraseFragment<FragmentKeysBackupRestoreFromSecretBinding>() {

    private lateinit var viewModel: KeysBackupRestoreFromPassphraseViewModel
    private lateinit var sharedViewModel: KeysBackupRestoreSharedViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreFromSecretBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelProvider[KeysBackupRestoreFromPassphraseViewModel::class.java]
        sharedViewModel = activityViewModelProvider[KeysBackupRestoreSharedViewModel::class.java]
        views.keysBackupRestoreSecret.setHint(R.string.keys_backup_restore_passphrase_hint)
        // The text is restored before the change listener is attached, so the restore doesn't call
        // updatePassphrase.
        views.keysBackupRestoreSecret.setText(viewModel.passphrase.value)
        views.keysBackupRestoreSecret.doAfterTextChanged { viewModel.updatePassphrase(it?.toString().orEmpty()) }
        // Returning true only for DONE consumes that action; other actions fall through to the
        // default handling.
        views.keysBackupRestoreSecret.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) viewModel.recoverKeys(sharedViewModel)
            actionId == EditorInfo.IME_ACTION_DONE
        }
        views.keysBackupRestoreSubmit.setOnClickListener { viewModel.recoverKeys(sharedViewModel) }
        views.keysBackupRestoreOther.setText(R.string.keys_backup_restore_use_key)
        // The key screen never touches this view, so only this screen shows the link.
        views.keysBackupRestoreOther.isVisible = true
        views.keysBackupRestoreOther.setOnClickListener {
            // Setting the shared event hands navigation to whatever observes navigateEvent; this
            // fragment does not replace itself.
            sharedViewModel.navigateEvent.value = KeysBackupRestoreSharedViewModel.NAVIGATE_TO_RECOVER_WITH_KEY
        }
        viewModel.passphraseErrorText.observe(viewLifecycleOwner) { error ->
            views.keysBackupRestoreSecretError.text = error
            views.keysBackupRestoreSecretError.isVisible = error != null
        }
    }
}
