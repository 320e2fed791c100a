/*
 * Shown before signing out. It renders the key backup state and export result from its
 * fragment-scoped SignoutCheckViewModel, which decides the status text and which buttons show.
 * Export is a chain: a document picker, then a passphrase dialog, then an ExportKeys action to the
 * view model. Confirming closes the sheet and signs out through onSignOut, or through a new
 * SignOutUiWorker on the host activity when the callback is absent.
 */
package im.vector.app.features.workers.signout

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.platform.VectorBaseActivity
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState

/**
 * Asked before signing out: tells whether the keys of the encrypted messages are backed up, offers to set the
 * backup up or to export the keys to a file, then signs out through [onSignOut], or through its screen when recreated without it.
 */
class SignOutBottomSheetDialogFragment : Hilt_SignOutBottomSheetDialogFragment<BottomSheetSignOutBinding>() {

    /**
     * A plain field, not kept in the fragment's arguments. After the fragment is recreated it is
     * null, and confirming falls back to SignOutUiWorker.
     */
    var onSignOut: Runnable? = null

    private val viewModel: SignoutCheckViewModel by fragmentViewModel()

    /**
     * The export result already toasted, compared by identity, so each result toasts only once.
     */
    private var shownExport: Any? = null

    /**
     * Registered as the fragment is constructed, since the Activity Result API needs registration
     * before the fragment starts. A null uri means the picker was cancelled.
     */
    private val exportKeysFile = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        if (uri == null) return@registerForActivityResult
        // A password input type masks the passphrase as it is typed.
        val passphrase = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.keys_backup_setup_passphrase_hint)
        }
        // Only OK sends the export, with the passphrase as typed and the chosen document; Cancel
        // drops both.
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.keys_backup_setup_manual_export)
                .setView(passphrase)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.handle(SignoutCheckAction.ExportKeys(passphrase.text.toString(), uri)) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetSignOutBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.signOutSetupBackup.setOnClickListener { startActivity(KeysBackupSetupActivity.intent(requireContext(), true)) }
        // Only the suggested file name; the user can change it in the picker.
        views.signOutExportKeys.setOnClickListener { exportKeysFile.launch("keys-backup.txt") }
        views.signOutConfirm.setOnClickListener {
            // The sheet closes before signing out starts.
            dismiss()
            // Without a callback, the host activity is cast to VectorBaseActivity to build the
            // worker that signs out.
            onSignOut?.run() ?: SignOutUiWorker(requireActivity() as VectorBaseActivity<*>).signOut()
        }
    }

    /**
     * Keys count as safe when the backup is ready or an export has succeeded.
     * hasBeenExportedToFile() yields true only after Success(true).
     */
    override fun invalidate() = withState(viewModel) { state ->
        val backedUp = state.keysBackupState == KeysBackupState.ReadyToBackUp || state.hasBeenExportedToFile.invoke() == true
        views.signOutStatus.setText(
                when {
                    // Checked first, so safe keys read as safe even while a backup is running.
                    backedUp -> R.string.sign_out_keys_safe
                    state.keysBackupState == KeysBackupState.WillBackUp || state.keysBackupState == KeysBackupState.BackingUp ->
                        R.string.sign_out_keys_backing_up
                    else -> R.string.sign_out_keys_at_risk
                }
        )
        // Setup is offered only when the backup is disabled and the keys are not already safe.
        // Export stays available whenever they are not safe.
        views.signOutSetupBackup.isVisible = !backedUp && state.keysBackupState == KeysBackupState.Disabled
        views.signOutExportKeys.isVisible = !backedUp
        // Each new Async is recorded on first sight. A repeated invalidate with the same Success
        // or Fail object then shows no second toast, and Loading falls through.
        when (val export = state.hasBeenExportedToFile.takeIf { it !== shownExport }?.also { shownExport = it }) {
            is Success -> Toast.makeText(requireContext(), R.string.keys_backup_setup_export_done, Toast.LENGTH_SHORT).show()
            is Fail -> Toast.makeText(requireContext(), R.string.keys_backup_setup_export_failed, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    companion object {
        /**
         * The callback given here is what confirming runs instead of the fallback worker.
         */
        fun newInstance(onSignOut: Runnable) = SignOutBottomSheetDialogFragment().apply { this.onSignOut = onSignOut }
    }
}
