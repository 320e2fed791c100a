package org.gallarel.android.sdk.internal.crypto.keysbackup

import app.factories.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * The session's key backup on the server, as the workers that download it use it.
 */
class DefaultKeysBackupService internal constructor(
        private val keysBackupApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope
) {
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
