/*
 * Holds one parent link of a room: id, canonical flag, servers, sender.
 */
package space

data class SpaceParentInfo(
        val roomId: String,
        val canonical: Boolean,
        val viaServers: List<String>,
        val stateEventSender: String
)
