package im.vector.app.features.crypto.recover

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import org.gallarel.android.sdk.api.session.securestorage.SsssKeyCreationInfo
import java.util.Base64
import java.util.UUID

/**
 * The task that sets up cross-signing and the secure storage for a [Session], made for each setup view model: a new
 * secret storage key from the passphrase (or of random bytes, without one) becomes the account's default; new
 * cross-signing keys are made and uploaded (the server's user-interactive authentication answered by the interceptor),
 * and a new key backup version is created on the server, unless the account's backup is kept ([Params.createKeyBackup]:
 * [BackupToQuadSMigrationTask] moves it); their private keys are stored in the secure storage (base64). It returns the
 * storage key (with its recovery key).
 */
class BootstrapCrossSigningTask(
        private val session: Session,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider
) {

    data class Params(val passphrase: String?, val userInteractiveAuthInterceptor: UserInteractiveAuthInterceptor? = null,
                      val createKeyBackup: Boolean = true)

    suspend fun execute(params: Params): SsssKeyCreationInfo {
        val secretStorage = session.sharedSecretStorageService()
        val keyId = UUID.randomUUID().toString()
        val keyInfo = params.passphrase?.let { secretStorage.generateKeyWithPassphrase(keyId, "ssss_key", it) } ?: secretStorage.generateKey(keyId, "ssss_key")
        secretStorage.setDefaultKey(keyInfo.keyId)

        val crossSigningService = session.cryptoService().crossSigningService()
        crossSigningService.initializeCrossSigning(params.userInteractiveAuthInterceptor)
        val crossSigningKeys = crossSigningService.getCrossSigningPrivateKeys()!!
        listOf(MASTER_KEY_SSSS_NAME to crossSigningKeys.master, SELF_SIGNING_KEY_SSSS_NAME to crossSigningKeys.selfSigned,
                USER_SIGNING_KEY_SSSS_NAME to crossSigningKeys.user).forEach { (name, key) ->
            secretStorage.storeSecret(name, key!!, keyInfo.keyId, keyInfo.keySpec)
        }

        if (!params.createKeyBackup) return keyInfo
        val keysBackupService = session.cryptoService().keysBackupService()
        val creationInfo = keysBackupService.prepareKeysBackupVersion(null)
        keysBackupService.createKeysBackupVersion(creationInfo)
        val backupKey = Base64.getEncoder().withoutPadding().encodeToString(extractCurveKeyFromRecoveryKey(creationInfo.recoveryKey))
        secretStorage.storeSecret(KEYBACKUP_SECRET_SSSS_NAME, backupKey, keyInfo.keyId, keyInfo.keySpec)
        return keyInfo
    }

    private companion object {
        const val KEYBACKUP_SECRET_SSSS_NAME = "m.megolm_backup.v1"
        const val MASTER_KEY_SSSS_NAME = "m.cross_signing.master"
        const val SELF_SIGNING_KEY_SSSS_NAME = "m.cross_signing.self_signing"
        const val USER_SIGNING_KEY_SSSS_NAME = "m.cross_signing.user_signing"
    }
}
