package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * Told of the verification requests of a [VerificationService].
 */
interface VerificationListener {
    fun verificationRequestCreated(request: VerificationRequest)

    fun verificationRequestUpdated(request: VerificationRequest)

    /** A verification started within a request changed. */
    fun transactionUpdated(tx: VerificationTransaction) = Unit
}
