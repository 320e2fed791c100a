package org.gallarel.android.sdk.api.session.crypto.model

/**
 * A request this session sent to the user's other devices for the keys of a room's session ([sessionId] of
 * [roomId]), with where it stands.
 */
data class OutgoingKeyRequest(
        val requestId: String,
        val roomId: String?,
        val sessionId: String?,
        val state: OutgoingRoomKeyRequestState
)

enum class OutgoingRoomKeyRequestState {
    UNSENT,
    SENT,
    CANCELLATION_PENDING
}
