// Stand-in for the SDK's crypto service as the key backup workers use it: it keeps where the decryption of the
// session's older messages stands. The crypto store that would keep the secrets opening the key backup (its recovery
// key) is not in the tree, so it never has them.
package org.gallarel.android.sdk.internal.crypto

import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultCryptoService {

    private val decryptionStep = MutableStateFlow(DecryptionStep.DownloadingBackup)

    fun decryptionStep(): StateFlow<DecryptionStep> = decryptionStep

    fun setDecryptionStep(step: DecryptionStep) {
        decryptionStep.value = step
    }

    /** Whether the secrets that open the key backup are known. */
    fun hasBackupSecrets(): Boolean = false
}
