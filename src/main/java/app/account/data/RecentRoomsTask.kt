/*
 * Describes a task that takes the list of recent room IDs.
 */
package app.account.data

import org.gallarel.android.sdk.internal.task.Task

interface RecentRoomsTask : Task<RecentRoomsTask.Params, Unit> {
    data class Params(
        val recentRoomIds: List<String>
    )
}
