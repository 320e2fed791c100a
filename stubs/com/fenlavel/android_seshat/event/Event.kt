// Stand-in for the Seshat library's indexed event (see database/Database.kt): the searchable text of a message,
// room name or topic event, read back from the event's JSON source.
package com.fenlavel.android_seshat.event

import com.fenlavel.android_seshat.database.DatabaseError
import com.fenlavel.android_seshat.util.Error
import com.fenlavel.android_seshat.util.Result
import com.fenlavel.android_seshat.util.Success
import org.json.JSONObject

enum class EventType { Message, Name, Topic }

data class Event(
    val eventType: EventType,
    val contentValue: String,
    val eventId: String,
    val sender: String,
    val serverTs: Long,
    val roomId: String,
) {
    companion object {
        fun eventFromSource(source: String): Result<Event, DatabaseError> = try {
            val json = JSONObject(source)
            val content = json.getJSONObject("content")
            val (type, value) = when (json.getString("type")) {
                "m.room.message" -> EventType.Message to content.getString("body")
                "m.room.name" -> EventType.Name to content.getString("name")
                "m.room.topic" -> EventType.Topic to content.getString("topic")
                else -> throw IllegalArgumentException("Not a searchable event type: ${json.getString("type")}")
            }
            Success(Event(type, value, json.getString("event_id"), json.getString("sender"),
                json.getLong("origin_server_ts"), json.getString("room_id")))
        } catch (e: Exception) {
            Error(DatabaseError(3, "Serialization", e.message.orEmpty()))
        }
    }
}
