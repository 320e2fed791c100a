package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * A verification being done with a method, within the request [transactionId] with [otherUserId].
 */
interface VerificationTransaction {
    val transactionId: String
    val otherUserId: String
    val state: VerificationTxState
}

/**
 * A verification by comparing a short authentication string: seven emojis, or three numbers.
 */
interface SasVerificationTransaction : VerificationTransaction {
    /** The seven emojis, once both sides exchanged their keys. */
    fun getEmojiCodeRepresentation(): List<EmojiRepresentation>

    /** The three numbers, once both sides exchanged their keys. */
    fun getDecimalCodeRepresentation(): String?

    /** The user saw the same code on both devices. */
    suspend fun userHasVerifiedShortCode()

    /** The codes differ: the verification is cancelled. */
    suspend fun shortCodeDoesNotMatch()
}

/**
 * A verification by QR code: [qrCodeText] is this side's code for the other side to scan (null when this side shows
 * none); once the other side scanned it ([VerificationTxState.QrScannedByOther]) the user tells whether they saw it.
 */
interface QrCodeVerificationTransaction : VerificationTransaction {
    val qrCodeText: String?

    /** The user saw the other side scan this side's code: the verification is done. */
    suspend fun otherUserScannedMyQrCode()

    /** The user did not see it: the verification is cancelled. */
    suspend fun otherUserDidNotScannedMyQrCode()
}

enum class VerificationTxState {
    /** Both sides are exchanging their keys. */
    Started,

    /** The short code is ready to compare. */
    ShortCodeReady,

    /** The user confirmed the code; waiting for the other side. */
    ShortCodeAccepted,

    /** The other side says it scanned this side's QR code; the user confirms it. */
    QrScannedByOther,

    /** This side scanned the other side's QR code; waiting for the other side to confirm it. */
    WaitingOtherReciprocateConfirm,
    Verified,
    Cancelled
}
