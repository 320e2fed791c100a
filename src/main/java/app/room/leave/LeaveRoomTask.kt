/*
 * Declares the task contract for leaving a room, with an optional reason.
 */
package app.room.leave

import org.gallarel.android.sdk.internal.task.Task

internal interface LeaveRoomTask : Task<LeaveRoomTask.Params, Unit> {
    data class Params(
        val roomId: String,
        val reason: String?
    )
}
