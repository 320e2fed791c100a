/*
 * Describes a task that takes the one room ID to make top.
 */
package app.account.data

import org.gallarel.android.sdk.internal.task.Task

interface SetTopRoomTask : Task<SetTopRoomTask.Params, Unit> {
    data class Params(
        val newTopRoomId: String
    )
}
