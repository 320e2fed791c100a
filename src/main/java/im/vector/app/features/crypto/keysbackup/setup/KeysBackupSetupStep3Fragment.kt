/*
 * Step 3 observes the recovery key in the shared view model and shows it regrouped for reading.
 * The copy button puts the stored value, not the shown text, on the clipboard, and the done button
 * posts NAVIGATE_FINISH for the activity to close the setup.
 */
package im.vector.app.features.crypto.keysbackup.setup

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.getSystemService
import com.fenlavel.chat.R

/**
 * The new backup's recovery key, in groups of four letters, to copy and keep.
 */
class KeysBackupSetupStep3Fragment : Hilt_KeysBackupSetupStep3Fragment<FragmentKeysBackupSetupStep3Binding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupSetupStep3Binding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = activityViewModelProvider[KeysBackupSetupSharedViewModel::class.java]
        // Spaces are stripped and the key is regrouped in fours, e.g. "ABCDEFGHIJ" becomes "ABCD
        // EFGH IJ"; a null key leaves the text empty.
        viewModel.recoveryKey.observe(viewLifecycleOwner, MultiTargetObserver({ key: String? ->
            views.keysBackupSetupStep3RecoveryKey.text = key?.replace(" ", "")?.chunked(4)?.joinToString(" ")
        }, 0))
        views.keysBackupSetupStep3Copy.setOnClickListener {
            // Nothing is copied before the key exists.
            val key = viewModel.recoveryKey.value ?: return@setOnClickListener
            // The clip label is the key hint string, and the clip text is the key exactly as the
            // view model holds it.
            requireContext().getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText(getString(R.string.keys_backup_restore_key_hint), key))
            Toast.makeText(requireContext(), R.string.keys_backup_setup_copied, Toast.LENGTH_SHORT).show()
        }
        views.keysBackupSetupStep3Done.setOnClickListener { viewModel.navigateEvent.value = KeysBackupSetupSharedViewModel.NAVIGATE_FINISH }
    }

    companion object {
        /** The page's observer (`MultiTargetObserver`'s kind 0) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }
    }
}
