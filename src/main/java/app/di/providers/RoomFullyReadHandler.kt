package app.di.providers

/**
 * The room sync's handler of the room's fully-read marker (`m.fully_read`), one of `room.sync.RoomEventHandlers`. No caller names a member of it: the
 * build's `SyncResponseHandler` keeps a room's tags and marked-unread flag itself.
 */
class RoomFullyReadHandler
