package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * A request to verify a device or user: [otherUserId] is the other side; [isIncoming] when the other side made it;
 * [isFinished] once it is done or cancelled.
 */
data class VerificationRequest(
        val transactionId: String,
        val otherUserId: String,
        val isIncoming: Boolean,
        val isFinished: Boolean
)
