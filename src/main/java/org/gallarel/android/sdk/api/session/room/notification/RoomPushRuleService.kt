package org.gallarel.android.sdk.api.session.room.notification

import androidx.lifecycle.LiveData
import app.notifications.RoomPushRule

/**
 * How the user is notified of a room's messages, kept in the account's push rules.
 */
interface RoomPushRuleService {
    suspend fun setRoomNotificationState(state: RoomNotificationState)

    /** The room's own push rule (a muting override rule before a room rule) as the session's store holds it. */
    fun getNotificationStateLiveData(): LiveData<RoomPushRule?>
}
