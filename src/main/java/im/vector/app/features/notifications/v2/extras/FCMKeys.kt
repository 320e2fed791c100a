/*
 * String constants that name the fields of an incoming data payload, such as room, event, sender,
 * timestamp and content.
 */
package im.vector.app.features.notifications.v2.extras

object FCMKeys {
    const val PRIORITY = "prio"
    const val TYPE = "type"
    const val ROOM_ID = "room_id"
    const val ROOM_NAME = "room_name"
    const val EVENT_ID = "event_id"
    const val UNREAD = "unread"
    const val SENDER = "sender"
    const val SENDER_NAME = "sender_display_name"
    const val SENT_AT_TIMESTAMP = "sent_at_timestamp"
    const val CONTENT = "content"
}
