package accountdata

/**
 * One entry of the user's account data of a room: its type and its JSON content.
 */
data class RoomAccountDataEvent(
        val type: String,
        val content: Map<String, Any>
)
