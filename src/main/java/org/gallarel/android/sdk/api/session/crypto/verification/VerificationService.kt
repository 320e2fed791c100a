package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * The verification requests between this session and other devices or users.
 */
interface VerificationService {
    /** Tells [listener] of the requests that are made or change, until it is removed. */
    fun addListener(listener: VerificationListener)

    fun removeListener(listener: VerificationListener)
}
