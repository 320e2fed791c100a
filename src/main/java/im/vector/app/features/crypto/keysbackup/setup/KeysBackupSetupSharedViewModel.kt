package im.vector.app.features.crypto.keysbackup.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.time.Clock
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersion
import org.gallarel.android.sdk.api.session.crypto.keysbackup.MegolmBackupCreationInfo

/**
 * The state the steps of a key backup setup share: the passphrase, the new backup's recovery key and version, the
 * step to go to, and whether a manual export of the keys is offered.
 */
class KeysBackupSetupSharedViewModel(
        private val clock: Clock
) : ViewModel() {

    companion object {
        const val NAVIGATE_TO_STEP_2 = "NAVIGATE_TO_STEP_2"
        const val NAVIGATE_TO_STEP_3 = "NAVIGATE_TO_STEP_3"
        const val NAVIGATE_FINISH = "NAVIGATE_FINISH"
        const val NAVIGATE_MANUAL_EXPORT = "NAVIGATE_MANUAL_EXPORT"
    }

    lateinit var session: Session

    var showManualExport = MutableLiveData(false)

    val navigateEvent = MutableLiveData<String?>(null)

    val passphrase = MutableLiveData<String?>(null)

    val confirmPassphrase = MutableLiveData<String?>(null)

    /** The waiting message while the backup is created, null otherwise. */
    val loadingStatus = MutableLiveData<String?>(null)

    val prepareRecoverFailError = MutableLiveData<Throwable?>(null)

    val recoveryKey = MutableLiveData<String?>(null)

    val keysVersion = MutableLiveData<KeysVersion?>(null)

    var megolmBackupCreationInfo: MegolmBackupCreationInfo? = null

    fun initSession(session: Session) {
        this.session = session
    }

    /** Creates the backup, from the passphrase when one was set; its recovery key is then shown. */
    fun prepareRecoveryKey(loadingMessage: String, withPassphrase: String?) {
        loadingStatus.value = loadingMessage
        prepareRecoverFailError.value = null
        viewModelScope.launch {
            try {
                val keysBackupService = session.cryptoService().keysBackupService()
                val creationInfo = keysBackupService.prepareKeysBackupVersion(withPassphrase)
                megolmBackupCreationInfo = creationInfo
                keysVersion.value = keysBackupService.createKeysBackupVersion(creationInfo)
                recoveryKey.value = creationInfo.recoveryKey
                navigateEvent.value = NAVIGATE_TO_STEP_3
            } catch (failure: Throwable) {
                prepareRecoverFailError.value = failure
            } finally {
                loadingStatus.value = null
            }
        }
    }

    /** The name of a file to save the recovery key to, unique by the time it is made. */
    fun recoveryKeyFileName() = "recovery-key-${clock.epochMillis()}.txt"
}
