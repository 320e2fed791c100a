package parser

import org.json.JSONObject

/**
 * Reads the messages that UnifiedPush delivers; the graph hands one to the push receiver.
 */
class PushMessageParser {

    /** The push gateway's `notification` object of [message] as the flat data a push handler reads (`event_id`, `room_id`, ...). */
    fun parse(message: ByteArray): Map<String, String> {
        val notification = JSONObject(String(message)).optJSONObject("notification") ?: return emptyMap()
        return notification.keys().asSequence().mapNotNull { key -> (notification.get(key) as? String)?.let { key to it } }.toMap()
    }
}
