package org.gallarel.android.sdk.api.session.crypto.model

/**
 * One event of the key sharing between the user's devices, as the crypto store recorded it at [ageLocalTs]: a key
 * request or a forwarded key, of the session [sessionId] of [roomId], with [userId]'s device [deviceId].
 */
data class AuditTrail(
        val ageLocalTs: Long,
        val type: TrailType,
        val roomId: String?,
        val sessionId: String?,
        val userId: String,
        val deviceId: String?
)

enum class TrailType {
    OutgoingKeyRequest,
    IncomingKeyRequest,
    OutgoingKeyForward,
    IncomingKeyForward
}
