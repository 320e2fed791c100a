package im.vector.app.features.home

/**
 * How the room list groups its rooms: in smart inbox sections, in the classic chronological
 * sections, or as the one section of rooms that match a filter.
 */
enum class RoomListDisplayMode {
    INBOX,
    CHRONOLOGICAL,
    FILTERED
}
