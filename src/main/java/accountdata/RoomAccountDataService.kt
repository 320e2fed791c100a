package accountdata

/**
 * The user's account data of one room.
 */
interface RoomAccountDataService {
    /** The room's `im.vector.is_virtual_room` entry, or null when it has none. */
    fun getVirtualRoomState(): RoomAccountDataEvent?

    /** Sets the room's entry of [type] to [content] on the server. */
    suspend fun updateAccountData(type: String, content: Map<String, Any>)
}
