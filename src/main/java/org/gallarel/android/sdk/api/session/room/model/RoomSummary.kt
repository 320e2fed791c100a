package org.gallarel.android.sdk.api.session.room.model

/**
 * What the session knows of a room: its id, names, avatar and the user's membership.
 */
data class RoomSummary(
        val roomId: String,
        /** The name the room's state gives it. */
        val name: String?,
        /** The name shown for the room, computed from its name, alias or members. */
        val displayName: String?,
        val avatarUrl: String?,
        val membership: Membership
)
