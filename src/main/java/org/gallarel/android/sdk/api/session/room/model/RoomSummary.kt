package org.gallarel.android.sdk.api.session.room.model


import org.gallarel.android.sdk.api.session.room.model.tag.RoomTag
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import presence.UserPresence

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
        val bridgeInfo: RoomBridgeInfo? = null,
        /** The room's tags ("m.favourite", "m.lowpriority", ...) by name. */
        val tags: List<String> = emptyList(),
        /** The room's latest event that the list previews, when the store has it. */
        val latestEvent: TimelineEvent? = null,
        /** The latest event's unsigned data, as the room summary holds it, null when it has none. */
        val lastEventMeta: Map<String, Any>? = null,
        /** The room's joined members, when known. */
        val memberCount: Int? = null,
        /** The users typing in the room now. */
        val typingUserIds: List<String> = emptyList(),
        /** The other user's presence, for a direct room. */
        val userPresence: UserPresence? = null,
        /** The room's type ("m.space" for a space), null for a plain room. */
        val roomType: String? = null,
        /** True when anyone may join the room (its join rule is public). */
        val isPublic: Boolean = false,
        /** True when one of the user's messages in the room could not be sent. */
        val hasFailedSending: Boolean = false,
        /** The unsent texts of the room's composer. */
        val drafts: List<String> = emptyList(),
        /** The room's main address, and its other addresses, as its state gives them. */
        val canonicalAlias: String? = null,
        val alternativeAliases: List<String?> = emptyList(),
        /** The room's place among the rooms the user viewed lately (0 for the latest), -1 when it has none. */
        val breadcrumbsIndex: Int = -1,
        /** When the room last had activity (ms), null when unknown. */
        val lastActivityTime: Long? = null,
        /** The spaces above the room, each space's own parents before it. */
        val flattenParentIds: List<String> = emptyList()
) {
    fun hasTag(tag: String): Boolean = tag in tags

    /** Whether the user put the room on low priority. */
    val isLowPriority: Boolean get() = hasTag(RoomTag.ROOM_TAG_LOW_PRIORITY)

    /**
     * The phone conversation of an SMS room (its bridge's remote id is the thread), null for other rooms. The session
     * store keeps no address for the room's bridge, so the address stays null.
     */
    val smsInfo: SmsInfo? get() = bridgeInfo?.takeIf { it.bridgeName == "android-sms" }?.let { SmsInfo(it.remoteId, null) }
}
