package roomproviders

import javax.inject.Provider
import roomquery.RoomQueryFactory

/** The graph's provider of [RoomQueryFactory]. */
interface RoomQueryFactoryProvider : Provider<RoomQueryFactory>
