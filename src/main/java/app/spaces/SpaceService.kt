package app.spaces

import app.room.hierarchy.SpaceHierarchyResponse
import app.space.SpaceSummary

/**
 * The spaces of the session.
 */
interface SpaceService {
    /** The space [spaceId] as the session's store knows it, or null when it does not. */
    fun getSpace(spaceId: String): SpaceSummary?

    /**
     * Makes a space (a room of the space type) named [name] on the server, open to anyone when [isPublic], at the
     * address [roomAliasLocalPart] when given, and gives its id.
     */
    suspend fun createSpace(name: String, topic: String?, isPublic: Boolean, roomAliasLocalPart: String?): String

    /** Puts the room [roomId] in the space [spaceId] (the space's child event), reached through [viaServers]. */
    suspend fun addChildren(spaceId: String, roomId: String, viaServers: List<String>, suggested: Boolean = false)

    /** The rooms and spaces under the space [spaceId] as the server knows them, joined by the user or not. */
    suspend fun querySpaceChildren(spaceId: String): SpaceHierarchyResponse
}
