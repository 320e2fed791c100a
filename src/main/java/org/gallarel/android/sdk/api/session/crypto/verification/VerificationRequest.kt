package org.gallarel.android.sdk.api.session.crypto.verification

/**
 * A request to verify a device or user: [otherUserId] is the other side; [isIncoming] when the other side made it;
 * [isReady] once both sides accepted it and a method can be started; [isFinished] once it is done or cancelled
 * ([cancelReason] then tells why it was cancelled, null when it ended well); [otherCanShowQrCode] once ready, when the other side
 * shows a QR code this side can scan.
 */
data class VerificationRequest(
        val transactionId: String,
        val otherUserId: String,
        val isIncoming: Boolean,
        val isFinished: Boolean,
        val isReady: Boolean = false,
        val cancelReason: String? = null,
        val otherCanShowQrCode: Boolean = false
)
