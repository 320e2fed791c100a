/*
 * Final screen of the restore. It reads the import result that the shared view model stored before
 * navigating here and shows how many keys were imported out of the total. Its button finishes the
 * whole activity rather than returning to an earlier screen.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlavel.chat.R

/**
 * Tells how many of the backup's keys were restored.
 */
class KeysBackupRestoreSuccessFragment : Hilt_KeysBackupRestoreSuccessFragment<FragmentKeysBackupRestoreSuccessBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupRestoreSuccessBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedViewModel = activityViewModelProvider[KeysBackupRestoreSharedViewModel::class.java]
        // With no stored result, the text keeps its layout default. Example: 45 of 50 keys
        // imported formats the success string with 45 and 50.
        sharedViewModel.importKeyResult?.let {
            views.keysBackupRestoreSuccessText.text = getString(R.string.keys_backup_restore_success, it.successfullyNumberOfImportedKeys, it.totalNumberOfKeys)
        }
        views.keysBackupRestoreSuccessDone.setOnClickListener { requireActivity().finish() }
    }
}
