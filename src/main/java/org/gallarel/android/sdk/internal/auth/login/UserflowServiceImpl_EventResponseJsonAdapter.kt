/*
 * Converts EventResponse to and from JSON with Moshi, sharing one String adapter across its four
 * keys: id, object, name and user_id. Parsing fills a nullable local for each known key and skips
 * unknown ones. Every key must be present and non-null before the response is built, so a reply
 * missing any of them fails with a JsonDataException instead of yielding a partial object. While
 * parsing, the Kotlin property named object is held in the local objectType, and on writing it
 * goes back out under the key object.
 */
package org.gallarel.android.sdk.internal.auth.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import org.gallarel.android.sdk.internal.auth.login.UserflowServiceImpl.EventResponse
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class UserflowServiceImpl_EventResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<EventResponse>() {
    /**
     * selectName maps id to 0, object to 1, name to 2 and user_id to 3; any extra field in the
     * reply returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "object", "name", "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(UserflowServiceImpl.EventResponse)"

    override fun fromJson(reader: JsonReader): EventResponse {
        var id: String? = null
        var objectType: String? = null
        var name: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error reports the property as object_ while the JSON key stays object.
                1 -> objectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("object_", "object", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","object":"b","name":"c"} with no user_id gets through the loop
        // but throws missingProperty for userId here.
        return EventResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                `object` = objectType ?: throw Util.missingProperty("object_", "object", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * Keys are always written in the order id, object, name, user_id, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value: EventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("object")
        stringAdapter.toJson(writer, value.`object`)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
