package roomproviders

import javax.inject.Provider
import roomsummary.RoomSummaryFactory

/** The graph's provider of [RoomSummaryFactory]. */
internal interface RoomSummaryFactoryProvider : Provider<RoomSummaryFactory>
