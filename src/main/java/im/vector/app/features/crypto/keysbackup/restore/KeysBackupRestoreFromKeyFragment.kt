/*
 * Screen where the user types the recovery key. Each edit is mirrored into
 * KeysBackupRestoreFromKeyViewModel. The submit button or the keyboard's done action calls that
 * view model's recoverKeys, which gets the activity-level KeysBackupRestoreSharedViewModel that
 * runs the actual restore. The view model's error text is observed to show or hide the error line.
 * Both lateinit view models are assigned at the start of onViewCreated, before any listener that
 * reads them is attached.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.fenlavel.chat.R

/**
 * Restores the backup with the recovery key the user types.
 */
class KeysBackupRestoreFromKeyFragment : Hilt_KeysBackupRestoreFromKeyFragment<FragmentKeysBackupRestoreFromSecretBinding>() {

    private lateinit var viewModel: KeysBackupRestoreFromKeyViewModel
    private lateinit var sharedViewModel: KeysBackupRestoreSharedViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreFromSecretBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelProvider[KeysBackupRestoreFromKeyViewModel::class.java]
        // Taken from the activity's provider rather than the fragment's, so it is the same
        // instance the other restore screens use and carries the version they loaded.
        sharedViewModel = activityViewModelProvider[KeysBackupRestoreSharedViewModel::class.java]
        views.keysBackupRestoreSecret.setHint(R.string.keys_backup_restore_key_hint)
        // The field is filled from the view model so a recreated view keeps what was typed. This
        // happens before the change listener is added, so the write does not echo back into
        // updateCode.
        views.keysBackupRestoreSecret.setText(viewModel.recoveryCode.value)
        views.keysBackupRestoreSecret.doAfterTextChanged { viewModel.updateCode(it?.toString().orEmpty()) }
        views.keysBackupRestoreSecret.setOnEditorActionListener(RestoreEditorActionListener(this, 0))
        views.keysBackupRestoreSubmit.setOnClickListener { viewModel.recoverKeys(sharedViewModel) }
        // A null error hides the line. Any text shows it, whether it comes from the format check
        // or from a failed restore.
        viewModel.recoveryCodeErrorText.observe(viewLifecycleOwner) { error ->
            views.keysBackupRestoreSecretError.text = error
            views.keysBackupRestoreSecretError.isVisible = error != null
        }
    }

    companion object {
        /** The key field's "done" (`RestoreEditorActionListener`, kind 0): restores with the typed key. */
        @JvmStatic
        fun handleEditorAction(fragment: KeysBackupRestoreFromKeyFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only DONE starts a restore and reports the action as consumed; any other action
            // returns false, which leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) fragment.viewModel.recoverKeys(fragment.sharedViewModel)
            return actionId == EditorInfo.IME_ACTION_DONE
        }
    }
}
