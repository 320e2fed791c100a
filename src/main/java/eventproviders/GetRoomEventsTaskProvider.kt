package eventproviders

import javax.inject.Provider
import room.GetRoomEventsTask

/** The graph's provider of a room's events task (taken by `roomfactory.RoomServiceFactory`). */
interface GetRoomEventsTaskProvider : Provider<GetRoomEventsTask>
