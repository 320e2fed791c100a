/*
 * Declares the task contract for setting one room's notification state: it takes the room id and
 * the wanted state, and returns nothing.
 */
package app.notifications

import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import org.gallarel.android.sdk.internal.task.Task

internal interface SetRoomNotificationStateTask : Task<SetRoomNotificationStateTask.Params, Unit> {

    data class Params(
        val roomId: String,
        val roomNotificationState: RoomNotificationState
    )
}
