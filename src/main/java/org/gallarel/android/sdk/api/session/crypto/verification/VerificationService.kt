package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * The verification requests between this session and other devices or users.
 */
interface VerificationService {
    /** Tells [listener] of the requests that are made or change, until it is removed. */
    fun addListener(listener: VerificationListener)

    fun removeListener(listener: VerificationListener)

    /** The request [transactionId] with [otherUserId], null when there is none. */
    fun getExistingVerificationRequest(otherUserId: String, transactionId: String): VerificationRequest?

    /**
     * Asks [otherUserId] (the user's own other sessions when it is the user; only [otherDeviceId] when given) to verify
     * with one of [methods].
     */
    suspend fun requestKeyVerification(methods: List<VerificationMethod>, otherUserId: String, otherDeviceId: String? = null): VerificationRequest

    /** Accepts the incoming request [transactionId], with the [methods] this session supports. */
    suspend fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String)

    /** Cancels the request [transactionId], or declines it when it is incoming and not accepted. */
    suspend fun cancelVerificationRequest(otherUserId: String, transactionId: String)

    /** Starts verifying with [method] within the ready request [transactionId]. */
    suspend fun startKeyVerification(method: VerificationMethod, otherUserId: String, transactionId: String): VerificationTransaction

    /** The verification being done within the request [transactionId], null when none was started. */
    fun getExistingTransaction(otherUserId: String, transactionId: String): VerificationTransaction?

    /**
     * Checks [scannedData], the QR code of the other side of the ready request [transactionId], and tells the other
     * side it was scanned; null when the code is not that side's.
     */
    suspend fun reciprocateQRVerification(otherUserId: String, transactionId: String, scannedData: String): VerificationTransaction?
}
