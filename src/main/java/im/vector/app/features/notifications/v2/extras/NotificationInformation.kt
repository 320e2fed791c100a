/*
 * Describes the notification for one event in a room.
 */
package im.vector.app.features.notifications.v2.extras

/**
 * Ids and own-user fields are fixed; other fields default to null or false and stay settable.
 */
data class NotificationInformation(
    val roomId: String,
    val eventId: String,
    val myUserId: String?,
    val myAvatarUrl: String?,
    var roomName: String? = null,
    var roomAvatarUrl: String? = null,
    var senderName: String? = null,
    var senderAvatarUrl: String? = null,
    var senderId: String? = null,
    var isGroupConversation: Boolean = false,
    var content: NotificationContent? = null,
)
