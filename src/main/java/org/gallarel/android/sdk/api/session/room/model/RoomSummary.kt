package org.gallarel.android.sdk.api.session.room.model

/**
 * What the session knows of a room: its id, names, avatar, the user's membership and what is unread in it.
 */
data class RoomSummary(
        val roomId: String,
        /** The name the room's state gives it. */
        val name: String?,
        /** The name shown for the room, computed from its name, alias or members. */
        val displayName: String?,
        val avatarUrl: String?,
        val membership: Membership,
        val isDirect: Boolean = false,
        val hasUnreadMessages: Boolean = false,
        /** Set by the user to find the room again, whatever its messages. */
        val markedUnread: Boolean = false,
        /** The user's unread notifications in the room, and how many of them are highlights. */
        val unreadCount: Int = 0,
        val highlightCount: Int = 0,
        /** The room's bridge, null for a room without one. */
        val bridgeInfo: RoomBridgeInfo? = null
)
