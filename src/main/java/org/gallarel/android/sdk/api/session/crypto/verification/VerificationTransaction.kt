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

enum class VerificationTxState {
    /** Both sides are exchanging their keys. */
    Started,

    /** The short code is ready to compare. */
    ShortCodeReady,

    /** The user confirmed the code; waiting for the other side. */
    ShortCodeAccepted,
    Verified,
    Cancelled
}
