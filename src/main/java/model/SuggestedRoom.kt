package model

/**
 * A room that a space suggests to its members, shown in the room list for them to join.
 */
data class SuggestedRoom(
        val roomId: String,
        val name: String?
)
