package org.gallarel.android.sdk.api.session.room.notification

/**
 * How the user is notified of a room's messages, kept in the account's push rules.
 */
interface RoomPushRuleService {
    suspend fun setRoomNotificationState(roomNotificationState: RoomNotificationState)
}
