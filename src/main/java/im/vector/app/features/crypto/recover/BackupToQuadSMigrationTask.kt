package im.vector.app.features.crypto.recover

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.gallarel.android.sdk.api.session.securestorage.SsssKeyCreationInfo
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519PublicKey
import java.util.Base64

/**
 * The task that moves a [Session]'s existing key backup into the secure storage, made for each setup view model: the
 * backup's private key, from its recovery key or from its passphrase (with the version's salt and iterations), must be
 * that of the server's current version (its public key); it is then stored in the secure storage with the new storage
 * key as "m.megolm_backup.v1" (base64), as [BootstrapCrossSigningTask] stores the key of a backup it creates.
 */
class BackupToQuadSMigrationTask(
        private val session: Session,
        private val stringProvider: StringProvider
) {

    sealed class Result {
        object Success : Result()
        data class Failure(val error: String) : Result()
    }

    data class Params(val recoverySecret: String, val storageKey: SsssKeyCreationInfo)

    suspend fun execute(params: Params): Result {
        val version = session.cryptoService().keysBackupService().getCurrentVersion()
                ?: return Result.Failure(stringProvider.getString(R.string.keys_backup_restore_no_backup))
        val salt = version.authData?.get("private_key_salt") as? String
        val iterations = (version.authData?.get("private_key_iterations") as? Number)?.toInt()
        val privateKey = extractCurveKeyFromRecoveryKey(params.recoverySecret) ?: if (salt != null && iterations != null) {
            withContext(Dispatchers.Default) { RawBytesKeySpec.fromPassphrase(params.recoverySecret, salt, iterations).privateKey }
        } else {
            null
        }
        val encoder = Base64.getEncoder().withoutPadding()
        if (privateKey == null || encoder.encodeToString(curve25519PublicKey(privateKey)) != version.authData?.get("public_key")) {
            return Result.Failure(stringProvider.getString(R.string.bootstrap_migrate_wrong_secret))
        }
        session.sharedSecretStorageService().storeSecret(KEYBACKUP_SECRET_SSSS_NAME, encoder.encodeToString(privateKey),
                params.storageKey.keyId, params.storageKey.keySpec)
        return Result.Success
    }

    private companion object {
        const val KEYBACKUP_SECRET_SSSS_NAME = "m.megolm_backup.v1"
    }
}
