package org.gallarel.android.sdk.api.session.room.notification

/**
 * How the user is notified of a room's messages.
 */
enum class RoomNotificationState {
    ALL_MESSAGES_NOISY,
    ALL_MESSAGES,
    MENTIONS_ONLY,
    MUTE_AS_MENTIONS_ONLY,
    MUTE
}
