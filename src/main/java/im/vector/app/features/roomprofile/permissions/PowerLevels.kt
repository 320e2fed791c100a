package im.vector.app.features.roomprofile.permissions

import androidx.annotation.StringRes
import com.fenlavel.chat.R

/**
 * What a level is needed for in a room, and where the power levels event keeps it: a key of the content, a key
 * of its `notifications` map, or an event type of its `events` map (which falls back to the state default).
 */
sealed class Permission(@StringRes val titleRes: Int) {
    class Key(val key: String, val defaultLevel: Int, @StringRes titleRes: Int) : Permission(titleRes)
    class Notification(val key: String, @StringRes titleRes: Int) : Permission(titleRes)
    class EventType(val eventType: String, @StringRes titleRes: Int) : Permission(titleRes)

    companion object {
        val ChangePowerLevels = EventType("m.room.power_levels", R.string.room_permissions_change_permissions)

        /** The permissions the screen shows, in its order. */
        val all = listOf(
                Key("events_default", 0, R.string.room_permissions_send_messages),
                Key("invite", 0, R.string.room_permissions_invite_users),
                Key("state_default", 50, R.string.room_permissions_change_settings),
                Key("kick", 50, R.string.room_permissions_remove_users),
                Key("ban", 50, R.string.room_permissions_ban_users),
                Key("redact", 50, R.string.room_permissions_remove_messages),
                Notification("room", R.string.room_permissions_notify_everyone),
                EventType("m.room.name", R.string.room_permissions_change_room_name),
                EventType("m.room.avatar", R.string.room_permissions_change_room_avatar),
                EventType("m.room.topic", R.string.room_permissions_change_topic),
                ChangePowerLevels
        )
    }
}

/**
 * The content of a room's power levels event.
 */
data class PowerLevels(val content: Map<String, Any>) {

    fun levelOf(permission: Permission): Int = when (permission) {
        is Permission.Key -> level(content[permission.key]) ?: permission.defaultLevel
        is Permission.Notification -> level(map("notifications")[permission.key]) ?: DEFAULT_NOTIFICATION_LEVEL
        is Permission.EventType -> level(map("events")[permission.eventType]) ?: level(content["state_default"]) ?: DEFAULT_STATE_LEVEL
    }

    fun userLevel(userId: String): Int = level(map("users")[userId]) ?: level(content["users_default"]) ?: 0

    /** The content with [permission] needing [powerLevel]. */
    fun with(permission: Permission, powerLevel: Int): PowerLevels = PowerLevels(when (permission) {
        is Permission.Key -> content + (permission.key to powerLevel)
        is Permission.Notification -> content + ("notifications" to map("notifications") + (permission.key to powerLevel))
        is Permission.EventType -> content + ("events" to map("events") + (permission.eventType to powerLevel))
    })

    private fun map(key: String): Map<String, Any> = (content[key] as? Map<*, *>).orEmpty()
            .mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }.toMap()

    // Levels are JSON numbers; older rooms may hold them as strings.
    private fun level(value: Any?): Int? = when (value) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull()
        else -> null
    }

    private companion object {
        const val DEFAULT_NOTIFICATION_LEVEL = 50
        const val DEFAULT_STATE_LEVEL = 50
    }
}
