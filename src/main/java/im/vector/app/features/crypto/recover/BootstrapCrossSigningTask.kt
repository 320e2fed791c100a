package im.vector.app.features.crypto.recover

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import java.util.Base64
import java.util.UUID

/**
 * The task that sets up the secure storage for a [Session], made for each setup view model: a new secret storage key
 * from the passphrase becomes the account's default, a new key backup version is created on the server, and its
 * private key is stored in the secure storage ("m.megolm_backup.v1", base64). It returns the storage key's recovery key.
 * The SDK's cross-signing service here (no engine) has no keys to make or upload, so none are stored.
 */
class BootstrapCrossSigningTask(
        private val session: Session,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider
) {

    data class Params(val passphrase: String)

    suspend fun execute(params: Params): String {
        val secretStorage = session.sharedSecretStorageService()
        val keyInfo = secretStorage.generateKeyWithPassphrase(UUID.randomUUID().toString(), "ssss_key", params.passphrase)
        secretStorage.setDefaultKey(keyInfo.keyId)

        val keysBackupService = session.cryptoService().keysBackupService()
        val creationInfo = keysBackupService.prepareKeysBackupVersion(null)
        keysBackupService.createKeysBackupVersion(creationInfo)
        val backupKey = Base64.getEncoder().withoutPadding().encodeToString(extractCurveKeyFromRecoveryKey(creationInfo.recoveryKey))
        secretStorage.storeSecret(KEYBACKUP_SECRET_SSSS_NAME, backupKey, keyInfo.keyId, keyInfo.keySpec)
        return keyInfo.recoveryKey
    }

    private companion object {
        const val KEYBACKUP_SECRET_SSSS_NAME = "m.megolm_backup.v1"
    }
}
