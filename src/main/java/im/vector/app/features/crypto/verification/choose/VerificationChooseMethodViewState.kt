package im.vector.app.features.crypto.verification.choose

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.crypto.verification.VerificationArgs

/**
 * The choice of a verification method within the ready request [transactionId] with [otherUserId], and the start of
 * the chosen one; this side's QR code for the other to scan ([qrCodeText]), and whether the other side shows one
 * ([otherCanShowQrCode]).
 */
data class VerificationChooseMethodViewState(
        val otherUserId: String,
        val transactionId: String?,
        val startRequest: Async<Unit> = Uninitialized,
        val qrCodeText: String? = null,
        val otherCanShowQrCode: Boolean = false
) : MavericksState {

    constructor(args: VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId)
}
