package sourceproviders

import javax.inject.Provider
import roomsummary.RoomSourceFactory

/** The graph's provider of [RoomSourceFactory]. */
interface RoomSourceFactoryProvider : Provider<RoomSourceFactory>
