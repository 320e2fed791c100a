// Stand-in for the SDK's crypto service as the key backup workers use it: it keeps where the decryption of the
// session's older messages stands; the secret opening the key backup (its recovery key) is the one the session's
// no-engine crypto service keeps once stored on this device, and the backup's keys restored here go to that service.
package org.gallarel.android.sdk.internal.crypto

import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService

class DefaultCryptoService internal constructor(
        private val keysBackupService: DefaultKeysBackupService,
        private val engine: NoEngineCryptoService
) {

    private val decryptionStep = MutableStateFlow(DecryptionStep.DownloadingBackup)

    fun decryptionStep(): StateFlow<DecryptionStep> = decryptionStep

    fun setDecryptionStep(step: DecryptionStep) {
        decryptionStep.value = step
    }

    /** Whether the secrets that open the key backup are known. */
    fun hasBackupSecrets(): Boolean = keysBackupService.w() != null

    /** Keeps the backup's decrypted [sessions] on this device: how many were new. */
    fun importMegolmSessions(sessions: List<MegolmSessionData>): Int = engine.keepRestoredSessions(sessions)
}
