package org.gallarel.android.sdk.api.query

/**
 * Narrows a room summary query by the room's category; a null field sets no condition.
 */
data class RoomCategoryFilter(
        val isFavorite: Boolean?,
        val isLowPriority: Boolean?,
        val accountId: String?,
        /** A tag the room must carry. */
        val roomTags: String? = null,
        /** True for rooms with a bridge, false for rooms without one. */
        val isBridged: Boolean? = null,
        /** The network the room's bridge belongs to. */
        val networkFilter: String? = null,
        /** The account on that network. */
        val protocolXid: String? = null,
        val shouldBeVisibleInMainView: Boolean? = null,
        /** True for rooms with unread notifications, false for rooms without any. */
        val hasNotifications: Boolean? = null
) {
    companion object {
        val ONLY_WITHOUT_NOTIFICATIONS = RoomCategoryFilter(isFavorite = null, isLowPriority = null, accountId = null, hasNotifications = false)
    }
}
