/*
 * Two view bindings for the restore flow. Each inflate method inflates its layout, looks up every
 * named child by id, and passes the children to the constructor in declaration order; the
 * fragments then use them as fields. The secret binding serves both the recovery key screen and
 * the passphrase screen, and each fragment sets the hint, the text and the other-way link itself.
 */
package im.vector.app.features.crypto.keysbackup.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/**
 * Binding of fragment_keys_backup_restore_from_secret: a secret (recovery key or passphrase) to type, a button, and a
 * link to the other way (hidden unless used).
 */
class FragmentKeysBackupRestoreFromSecretBinding(
        private val rootView: View,
        val keysBackupRestoreSecret: EditText,
        val keysBackupRestoreSecretError: TextView,
        val keysBackupRestoreSubmit: Button,
        val keysBackupRestoreOther: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeysBackupRestoreFromSecretBinding {
            // Passing false leaves the view unattached, so the caller decides where it goes, while
            // the parent still supplies the layout params.
            val root = inflater.inflate(R.layout.fragment_keys_backup_restore_from_secret, parent, false)
            // requireViewById throws IllegalArgumentException when an id is missing, so a layout
            // edit that drops or renames one of these views fails at inflation rather than on
            // first use.
            return FragmentKeysBackupRestoreFromSecretBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreSecret),
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreSecretError),
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreSubmit),
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreOther)
            )
        }
    }
}

/** Binding of fragment_keys_backup_restore_success: what was restored, and a button to close. */
class FragmentKeysBackupRestoreSuccessBinding(
        private val rootView: View,
        val keysBackupRestoreSuccessText: TextView,
        val keysBackupRestoreSuccessDone: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeysBackupRestoreSuccessBinding {
            // Both ids must exist in the success layout, or requireViewById throws here; the
            // argument order has to match the constructor's.
            val root = inflater.inflate(R.layout.fragment_keys_backup_restore_success, parent, false)
            return FragmentKeysBackupRestoreSuccessBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreSuccessText),
                    ViewCompat.requireViewById(root, R.id.keysBackupRestoreSuccessDone)
            )
        }
    }
}
