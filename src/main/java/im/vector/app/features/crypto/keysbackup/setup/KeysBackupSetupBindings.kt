/*
 * Provides view bindings for the three setup step layouts. Each inflate call inflates its layout
 * without attaching it and then looks up every child view by id. ViewCompat.requireViewById throws
 * at inflation when an id is missing, so a layout and its binding must change together, and a
 * missing view fails at once rather than later as a null.
 */
package im.vector.app.features.crypto.keysbackup.setup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/** Binding of fragment_keys_backup_setup_step1: what the backup does, the button to start, and the manual export. */
class FragmentKeysBackupSetupStep1Binding(
        private val rootView: View,
        val keysBackupSetupStep1Start: Button,
        val keysBackupSetupStep1ManualExport: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * attachToRoot is false, so the root comes back detached and the parent only supplies
         * layout params.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeysBackupSetupStep1Binding {
            val root = inflater.inflate(R.layout.fragment_keys_backup_setup_step1, parent, false)
            // The arguments follow the constructor order; requireViewById throws
            // IllegalArgumentException when an id is not found under root.
            return FragmentKeysBackupSetupStep1Binding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep1Start),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep1ManualExport)
            )
        }
    }
}

/** Binding of fragment_keys_backup_setup_step2: the passphrase twice, its error, and the buttons to set or skip it. */
class FragmentKeysBackupSetupStep2Binding(
        private val rootView: View,
        val keysBackupSetupStep2Passphrase: EditText,
        val keysBackupSetupStep2ConfirmPassphrase: EditText,
        val keysBackupSetupStep2Error: TextView,
        val keysBackupSetupStep2SetPassphrase: Button,
        val keysBackupSetupStep2Skip: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeysBackupSetupStep2Binding {
            val root = inflater.inflate(R.layout.fragment_keys_backup_setup_step2, parent, false)
            // The six arguments are matched by position: both passphrase fields, the error text,
            // then the set and skip buttons. Swapping two views of the same type, such as the two
            // EditTexts, would still compile.
            return FragmentKeysBackupSetupStep2Binding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep2Passphrase),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep2ConfirmPassphrase),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep2Error),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep2SetPassphrase),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep2Skip)
            )
        }
    }
}

/** Binding of fragment_keys_backup_setup_step3: the recovery key, and the buttons to copy it and to finish. */
class FragmentKeysBackupSetupStep3Binding(
        private val rootView: View,
        val keysBackupSetupStep3RecoveryKey: TextView,
        val keysBackupSetupStep3Copy: Button,
        val keysBackupSetupStep3Done: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeysBackupSetupStep3Binding {
            val root = inflater.inflate(R.layout.fragment_keys_backup_setup_step3, parent, false)
            // The binding only finds the recovery key text; the step 3 fragment fills it.
            return FragmentKeysBackupSetupStep3Binding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep3RecoveryKey),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep3Copy),
                    ViewCompat.requireViewById(root, R.id.keysBackupSetupStep3Done)
            )
        }
    }
}
