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
 * Restores the backup with the recovery key the user types.
 */
class KeysBackupRestoreFromKeyFragment : Hilt_KeysBackupRestoreFromKeyFragment<FragmentKeysBackupRestoreFromSecretBinding>() {

    private lateinit var viewModel: KeysBackupRestoreFromKeyViewModel
    private lateinit var sharedViewModel: KeysBackupRestoreSharedViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreFromSecretBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelProvider[KeysBackupRestoreFromKeyViewModel::class.java]
        sharedViewModel = activityViewModelProvider[KeysBackupRestoreSharedViewModel::class.java]
        views.keysBackupRestoreSecret.setHint(R.string.keys_backup_restore_key_hint)
        views.keysBackupRestoreSecret.setText(viewModel.recoveryCode.value)
        views.keysBackupRestoreSecret.doAfterTextChanged { viewModel.updateCode(it?.toString().orEmpty()) }
        views.keysBackupRestoreSecret.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) viewModel.recoverKeys(sharedViewModel)
            actionId == EditorInfo.IME_ACTION_DONE
        }
        views.keysBackupRestoreSubmit.setOnClickListener { viewModel.recoverKeys(sharedViewModel) }
        viewModel.recoveryCodeErrorText.observe(viewLifecycleOwner) { error ->
            views.keysBackupRestoreSecretError.text = error
            views.keysBackupRestoreSecretError.isVisible = error != null
        }
    }
}
