/*
 * Holds one child room of a space: id, optional order, servers.
 */
package space

data class SpaceChildInfo(
        val roomId: String,
        val order: String?,
        val viaServers: List<String>
)
