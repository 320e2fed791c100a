package org.gallarel.android.sdk.api.session.room.model

/**
 * A member's read receipt: the member, with their name and avatar in the room, has read up to an event, at
 * [originServerTs] (milliseconds).
 */
data class ReadReceipt(
        val userId: String,
        val displayName: String?,
        val avatarUrl: String?,
        val originServerTs: Long
)
