package app.spaces

/** The space [spaceId] as the room that rooms are put in. */
class SpaceRoom(private val spaceService: SpaceService, val spaceId: String) {
    /** Puts the room [roomId] in the space, reached through [viaServers] (the room's own server when null); no [order] is given to the server. */
    suspend fun addChild(roomId: String, viaServers: List<String>?, order: String?, suggested: Boolean) =
            spaceService.addChildren(spaceId, roomId, viaServers ?: listOf(roomId.substringAfter(':')), suggested)
}
