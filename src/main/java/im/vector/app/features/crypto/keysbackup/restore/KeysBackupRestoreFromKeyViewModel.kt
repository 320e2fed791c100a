/*
 * Holds the typed recovery key and its error message. updateCode stores each edit and clears the
 * error. recoverKeys checks the key's format locally and refuses it on the spot, so a malformed
 * key never reaches the shared view model. A well-formed key is passed to the shared view model's
 * restore in a coroutine, and any failure there becomes a wrong-key message.
 */
package im.vector.app.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.crypto.keysbackup.isValidRecoveryKey

/**
 * The recovery key the user types to restore the backup, and why it was refused.
 */
class KeysBackupRestoreFromKeyViewModel(
        private val stringProvider: StringProvider
) : ViewModel() {

    val recoveryCode = MutableLiveData<String?>(null)

    val recoveryCodeErrorText = MutableLiveData<String?>(null)

    fun updateCode(newValue: String) {
        recoveryCode.value = newValue
        recoveryCodeErrorText.value = null
    }

    fun recoverKeys(sharedViewModel: KeysBackupRestoreSharedViewModel) {
        val recoveryKey = recoveryCode.value
        // The key is null until the first edit; null and malformed keys both get the invalid
        // message.
        if (recoveryKey == null || !isValidRecoveryKey(recoveryKey)) {
            recoveryCodeErrorText.value = stringProvider.getString(R.string.keys_backup_recovery_key_invalid)
            return
        }
        // Clears an earlier refusal before the restore runs, so a stale message doesn't linger
        // while it is in progress.
        recoveryCodeErrorText.value = null
        viewModelScope.launch {
            try {
                sharedViewModel.recoverUsingBackupRecoveryKey(recoveryKey)
            } catch (failure: Throwable) {
                // Every failure of the restore gets the same wrong-key text; the failure's own
                // message is not shown.
                recoveryCodeErrorText.value = stringProvider.getString(R.string.keys_backup_recovery_key_wrong)
            }
        }
    }
}
