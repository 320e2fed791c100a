package org.gallarel.android.sdk.internal.crypto.keysbackup

import app.factories.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.crypto.keysbackup.computeRecoveryKey
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import org.gallarel.android.sdk.internal.crypto.MegolmSessionData
import org.gallarel.android.sdk.internal.crypto.NoEngineCryptoService
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeyBackupData
import org.gallarel.android.sdk.internal.network.executeRequest
import java.util.Base64

/**
 * The session's key backup on the server, as the workers that download and restore it use it; the backup's secret is
 * the one [cryptoService] keeps on this device.
 */
class DefaultKeysBackupService internal constructor(
        private val keysBackupApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val cryptoService: NoEngineCryptoService
) {
    /** The backup's recovery key, once its secret is stored on this device; null before. */
    fun w(): String? = cryptoService.backupSecret?.let { computeRecoveryKey(Base64.getDecoder().decode(it)) }

    /** The room key [sessionId] of [roomId] in [keyBackupData], decrypted with the backup's [recoveryKey]; null when it does not decrypt. */
    fun decryptKeyBackupData(keyBackupData: KeyBackupData, sessionId: String, roomId: String, recoveryKey: String): MegolmSessionData? {
        val privateKey = extractCurveKeyFromRecoveryKey(recoveryKey) ?: return null
        return keyBackupData.sessionData?.let { decryptBackupSession(it, privateKey) }?.let { MegolmSessionData(roomId, sessionId, it) }
    }

    /** Tells [callback] of the server's last backup version, or that it has none (a 404 answer). */
    fun getCurrentVersion(callback: MatrixCallback<KeysBackupLastVersionResult>) {
        sessionScope.launch {
            val result = try {
                KeysBackupLastVersionResult.KeysBackup(executeRequest(globalErrorReceiver) { keysBackupApi.getKeysBackupLastVersion() })
            } catch (failure: Throwable) {
                if (failure is Failure.ServerError && failure.httpCode == 404) {
                    KeysBackupLastVersionResult.NoKeysBackup
                } else {
                    callback.onFailure(failure)
                    return@launch
                }
            }
            callback.onSuccess(result)
        }
    }
}
