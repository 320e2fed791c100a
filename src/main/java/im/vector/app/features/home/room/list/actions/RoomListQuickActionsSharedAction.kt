/*
 * Names one pick of a room's quick actions sheet, each kind as its own data class carrying the id
 * of the room it applies to. The sheet posts it to the shared action view model and the room list
 * receives it from there; because the parent is sealed, a when over it can cover every kind.
 */
package im.vector.app.features.home.room.list.actions

/**
 * What the user chose in a room's quick actions sheet.
 */
sealed class RoomListQuickActionsSharedAction(open val roomId: String) {
    /**
     * As data classes they compare by roomId, so two picks of the same kind for one room are
     * equal.
     */
    data class NotificationsAllNoisy(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class NotificationsAll(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class NotificationsMentionsOnly(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class NotificationsMute(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class NotificationsMuteAsMentionsOnly(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class Settings(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class Favorite(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class RemoveFavorite(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class LowPriority(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class RemoveLowPriority(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class MarkUnread(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class MarkRead(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
    data class Leave(override val roomId: String) : RoomListQuickActionsSharedAction(roomId)
}
