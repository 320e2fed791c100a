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

    /**
     * Makes the private space that [request] names, with its invitees invited, and gives its id once the session's sync
     * has brought it into the store (or after 10 s).
     */
    suspend fun createSpace(request: space.CreateSpaceRequest): String

    /** The space [spaceId] that the session's store holds, or null when it holds no such space. */
    fun getSpaceRoom(spaceId: String): SpaceRoom?

    /** Joins the space [spaceIdOrAlias] (its room). */
    suspend fun joinSpace(spaceIdOrAlias: String)

    /** The rooms and spaces under the space [spaceId] as the server knows them, joined by the user or not. */
    suspend fun querySpaceChildren(spaceId: String): SpaceHierarchyResponse
}
