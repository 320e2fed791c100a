package org.gallarel.android.sdk.api.session.room.model

/**
 * A member of a room: the user, the name and avatar they have in the room, and their membership.
 */
data class RoomMemberSummary(
        val membership: Membership,
        val userId: String,
        val displayName: String? = null,
        val avatarUrl: String? = null
)
