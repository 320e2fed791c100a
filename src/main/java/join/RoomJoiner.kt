package join

import org.gallarel.android.sdk.internal.task.Task

/**
 * Joins a room by its id or alias.
 */
interface RoomJoiner : Task<RoomJoiner.Params, Unit> {
    data class Params(
            val roomIdOrAlias: String,
            val reason: String?,
            /** Servers to join the room through, for a room this server does not know. */
            val viaServers: List<String> = emptyList()
    )
}
