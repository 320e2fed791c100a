package app.search2

/**
 * A page of a room's history for the search crawler: from the token [from] (the room's newest events when
 * null), in [direction] ("b" back in time, "f" forward), at most [limit] events.
 */
data class SeshatPaginationParams(
    val roomId: String,
    val from: String?,
    val direction: String,
    val limit: Int,
)
