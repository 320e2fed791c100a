/*
 * Holds the typed passphrase, its error message and a show-password flag. updatePassphrase stores
 * each edit and clears the error. recoverKeys refuses only an empty passphrase; otherwise it asks
 * the shared view model to restore in a coroutine and turns any failure into a wrong-passphrase
 * message. togglePasswordVisibility just flips the flag.
 */
package im.vector.app.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch

/**
 * The passphrase the user types to restore the backup, whether it is shown, and why it was refused.
 */
class KeysBackupRestoreFromPassphraseViewModel(
        private val stringProvider: StringProvider
) : ViewModel() {

    val passphrase = MutableLiveData<String?>(null)

    val passphraseErrorText = MutableLiveData<String?>(null)

    val showPasswordMode = MutableLiveData(false)

    fun updatePassphrase(newValue: String) {
        passphrase.value = newValue
        passphraseErrorText.value = null
    }

    fun togglePasswordVisibility() {
        // A null value counts as false, so the first toggle from null or false gives true and the
        // next gives false.
        showPasswordMode.value = showPasswordMode.value != true
    }

    fun recoverKeys(sharedViewModel: KeysBackupRestoreSharedViewModel) {
        val passphrase = passphrase.value
        // Null and empty are both refused. No other check is made, so a wrong passphrase is only
        // caught when the restore fails.
        if (passphrase.isNullOrEmpty()) {
            passphraseErrorText.value = stringProvider.getString(R.string.keys_backup_passphrase_empty)
            return
        }
        passphraseErrorText.value = null
        viewModelScope.launch {
            try {
                sharedViewModel.recoverUsingBackupPass(passphrase)
            } catch (failure: Throwable) {
                // Any failure of the restore shows this single message; the failure's own text is
                // dropped.
                passphraseErrorText.value = stringProvider.getString(R.string.keys_backup_passphrase_wrong)
            }
        }
    }
}
