/*
 * Holds the state shared by the restore screens. initSession stores the session. getLatestVersion
 * loads the server's current backup version, shows a waiting message meanwhile, and may redirect
 * to the key screen. The two recover methods run the matching restore through restore, which needs
 * that version, stores the import result and then requests the success screen. Screens talk to
 * each other only through navigateEvent and loadingEvent, and the success screen reads
 * importKeyResult.
 */
package im.vector.app.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult

/**
 * The state the screens of a key backup restore share: the server's last backup version, the waiting message, where
 * to go next, and the result of the restore.
 */
class KeysBackupRestoreSharedViewModel(
        private val stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") matrix: Matrix
) : ViewModel() {

    companion object {
        /**
         * Screens compare navigateEvent against these string values, so a rename must be matched
         * by every observer.
         */
        const val NAVIGATE_TO_RECOVER_WITH_KEY = "NAVIGATE_TO_RECOVER_WITH_KEY"
        const val NAVIGATE_TO_SUCCESS = "NAVIGATE_TO_SUCCESS"
    }

    /**
     * initSession must run before getLatestVersion or either recover method; any earlier access to
     * session throws.
     */
    lateinit var session: Session

    /**
     * Null until getLatestVersion succeeds; while it is null, restore returns without doing
     * anything.
     */
    val keyVersionResult = MutableLiveData<KeysVersionResult?>(null)

    val keyVersionResultError = MutableLiveData<String?>(null)

    /** The waiting message while something runs, null otherwise. */
    val loadingEvent = MutableLiveData<String?>(null)

    val navigateEvent = MutableLiveData<String?>(null)

    /**
     * Written by restore just before the success navigation and read by the success screen; it
     * stays null if no restore has finished.
     */
    var importKeyResult: ImportRoomKeysResult? = null

    fun initSession(session: Session) {
        this.session = session
    }

    /** Loads the server's last backup version; one made without a passphrase can only be restored with the key. */
    fun getLatestVersion() {
        // Set before the coroutine starts so the waiting message appears at once; every path below
        // clears it.
        loadingEvent.value = stringProvider.getString(R.string.keys_backup_restore_getting_version)
        viewModelScope.launch {
            val version = try {
                session.cryptoService().keysBackupService().getCurrentVersion()
            } catch (failure: Throwable) {
                loadingEvent.value = null
                keyVersionResultError.value = stringProvider.getString(R.string.keys_backup_restore_version_error, failure.localizedMessage)
                return@launch
            }
            loadingEvent.value = null
            // A null result is reported as no backup rather than as an error.
            if (version == null) {
                keyVersionResultError.value = stringProvider.getString(R.string.keys_backup_restore_no_backup)
            } else {
                keyVersionResult.value = version
                // Missing authData and a missing private_key_salt entry both send the user
                // straight to the key screen; with a salt present, no navigation is requested and
                // the passphrase screen stays.
                if (version.authData?.get("private_key_salt") == null) {
                    navigateEvent.value = NAVIGATE_TO_RECOVER_WITH_KEY
                }
            }
        }
    }

    /**
     * Whatever the restore throws propagates to the caller, whose catch turns it into the
     * wrong-key message.
     */
    suspend fun recoverUsingBackupRecoveryKey(recoveryKey: String) = restore {
        session.cryptoService().keysBackupService().restoreKeysWithRecoveryKey(it, recoveryKey)
    }

    suspend fun recoverUsingBackupPass(passphrase: String) = restore {
        session.cryptoService().keysBackupService().restoreKeyBackupWithPassword(it, passphrase)
    }

    /**
     * Example: with no version loaded, the call returns at once, with no waiting message, no
     * navigation and no exception, so the caller shows no error either.
     */
    private suspend fun restore(block: suspend (KeysVersionResult) -> ImportRoomKeysResult) {
        val version = keyVersionResult.value ?: return
        loadingEvent.value = stringProvider.getString(R.string.keys_backup_restore_restoring)
        try {
            importKeyResult = block(version)
        } finally {
            loadingEvent.value = null
        }
        // This line is reached only after block returned normally, so importKeyResult is already
        // set when the success screen reads it.
        navigateEvent.value = NAVIGATE_TO_SUCCESS
    }
}
