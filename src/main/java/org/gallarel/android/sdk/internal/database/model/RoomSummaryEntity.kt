package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * The stored summary of a room: its names, avatar, the user's membership, its category and the
 * spaces it belongs to.
 */
open class RoomSummaryEntity(
        @PrimaryKey open var roomId: String = "",
        open var name: String? = null,
        open var displayName: String? = null,
        open var avatarUrl: String? = null,
        open var membershipStr: String = "none",
        open var isFavourite: Boolean = false,
        open var isLowPriority: Boolean = false,
        open var accountId: String? = null,
        open var protocolXid: String? = null,
        open var shouldBeVisibleInMainView: Boolean = true,
        /** The ids of the spaces above the room. */
        open var flattenParentIds: String? = null,
        open var tags: RealmList<RoomTagEntity> = RealmList(),
        open var bridge: BridgeEventEntity? = null,
        /** The time of the room's latest event, for sorting by activity. */
        open var lastActivityTime: Long? = null,
        open var treatAsUnread: Boolean = false,
        /** Whether the room is a direct chat with one other user. */
        open var isDirect: Boolean = false,
        open var hasUnreadMessages: Boolean = false,
        /** Set by the user to find the room again, whatever its messages. */
        open var markedUnread: Boolean = false,
        /** The user's unread notifications in the room, and how many of them are highlights. */
        open var notificationCount: Int = 0,
        open var highlightCount: Int = 0,
        /** The room's place among the recently viewed rooms, or -1 when it has none. */
        open var breadcrumbsIndex: Int = -1,
        open var hasBreadcrumbsIndex: Boolean = false,
        /** The user's account data of the room, one event of each type. */
        open var accountData: RealmList<RoomAccountDataEntity> = RealmList()
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
