package roomtaskproviders

import javax.inject.Provider

/** The graph's provider of a room task (the get-room and leave tasks of `roomfactory.RoomServiceFactory`). */
interface RoomTaskProvider<T> : Provider<T>
