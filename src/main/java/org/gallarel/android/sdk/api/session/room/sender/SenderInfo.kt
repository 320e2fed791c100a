package org.gallarel.android.sdk.api.session.room.sender

/**
 * The sender of a timeline event as the room shows them.
 */
data class SenderInfo(
        val userId: String,
)
