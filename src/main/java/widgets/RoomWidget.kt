package widgets

import org.gallarel.android.sdk.api.session.events.model.Event
import java.net.URLEncoder

/**
 * A widget of a room: the content of one of the room's widget state events, whose state key is the widget's id.
 */
data class RoomWidget(
        val widgetId: String,
        val roomId: String,
        val type: String?,
        val name: String?,
        val url: String,
        val data: Map<String, Any?>
) {

    /**
     * The widget's URL with its template variables (`$matrix_user_id`, `$matrix_room_id`, `$matrix_widget_id`,
     * `$matrix_display_name`, `$matrix_avatar_url`, and each key of the widget's data) filled, URL-encoded.
     */
    fun computedUrl(userId: String, displayName: String?, avatarUrl: String?): String {
        val values = data.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap() + mapOf(
                "matrix_user_id" to userId,
                "matrix_room_id" to roomId,
                "matrix_widget_id" to widgetId,
                "matrix_display_name" to (displayName ?: userId),
                "matrix_avatar_url" to avatarUrl.orEmpty()
        )
        // longest names first, so that no name is taken for the start of a longer one
        return values.keys.sortedByDescending { it.length }.fold(url) { filled, key ->
            filled.replace("\$$key", URLEncoder.encode(values.getValue(key), "UTF-8"))
        }
    }

    companion object {
        /** The state event types of a room's widgets. */
        val STATE_EVENT_TYPES = setOf("im.vector.modular.widgets", "m.widget")

        /** The widget a room's widget state event holds; none when its content was emptied (the widget removed). */
        fun fromEvent(roomId: String, event: Event): RoomWidget? {
            val content = event.content ?: return null
            val url = content["url"] as? String ?: return null
            @Suppress("UNCHECKED_CAST")
            return RoomWidget(
                    widgetId = event.stateKey ?: return null,
                    roomId = roomId,
                    type = content["type"] as? String,
                    name = content["name"] as? String,
                    url = url,
                    data = content["data"] as? Map<String, Any?> ?: emptyMap()
            )
        }
    }
}
