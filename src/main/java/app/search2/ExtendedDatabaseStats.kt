package app.search2

/**
 * A class containing various search database stats.
 */
data class ExtendedDatabaseStats(
    val size: ULong,
    val eventCount: ULong,
    val roomCount: Int,
    val crawlingRoomsCount: Int,
    val doneRooms: Int,
)
