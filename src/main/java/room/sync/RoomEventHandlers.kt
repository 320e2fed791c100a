/*
 * Groups the tag, fully-read and marked-unread room handlers so they can be passed together as one
 * value.
 */
package room.sync

import app.di.providers.RoomFullyReadHandler
import app.di.providers.RoomMarkedUnreadHandler
import app.di.providers.RoomTagHandler

class RoomEventHandlers(
    val roomTagHandler: RoomTagHandler,
    val roomFullyReadHandler: RoomFullyReadHandler,
    val roomMarkedUnreadHandler: RoomMarkedUnreadHandler
)
