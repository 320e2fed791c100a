package im.vector.app.features.crypto.verification

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.crypto.crosssigning.PrivateKeysInfo

sealed class VerificationAction : VectorViewModelAction {
    data class RequestVerificationByDM(val otherUserId: String, val roomId: String?) : VerificationAction()
    object ReadyPendingVerification : VerificationAction()
    object CancelPendingVerification : VerificationAction()
    data class GotItConclusion(val verified: Boolean) : VerificationAction()

    /** The user gives up the verification: a pending request is cancelled and the sheet closes. */
    object SkipVerification : VerificationAction()

    /** The user's own session is verified with the secret storage's passphrase or recovery key instead. */
    object VerifyFromPassphrase : VerificationAction()

    /**
     * The secret storage gave the cross-signing private keys (and the key backup's secret, when it holds it): this session
     * takes them, then the sheet closes.
     */
    data class GotResultFromSsss(val privateKeys: PrivateKeysInfo, val backupSecret: String? = null) : VerificationAction()
    data class Troubleshoot(val isSelfVerification: Boolean) : VerificationAction()

    /** The scanner read the other side's QR code, [result]. */
    data class GotResultFromScanning(val result: String) : VerificationAction()

    /** The user saw the other side scan this side's QR code, or did not. */
    object OtherUserScannedSuccessfully : VerificationAction()
    object OtherUserDidNotScanned : VerificationAction()
}
