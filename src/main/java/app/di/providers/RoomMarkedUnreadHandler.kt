package app.di.providers

/**
 * The room sync's handler of the room's marked-unread flag (`m.marked_unread`), one of `room.sync.RoomEventHandlers`. No caller names a member of it: the
 * build's `SyncResponseHandler` keeps a room's tags and marked-unread flag itself.
 */
class RoomMarkedUnreadHandler
