/*
 * Converts EventBody to and from JSON with Moshi, mapping the Kotlin property userId to the key
 * user_id and keeping the keys name and attributes as they are. Reading stores each known key in a
 * nullable local and skips unknown keys. It builds the object only after the closing brace, so all
 * three keys must be present and non-null. Writing emits the keys in a fixed order, using one
 * String adapter and one Map<String, String> adapter taken from the Moshi instance at
 * construction.
 */
package org.gallarel.android.sdk.internal.auth.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import org.gallarel.android.sdk.internal.auth.login.UserflowServiceImpl.EventBody
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserflowServiceImpl_EventBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<EventBody>() {
    /**
     * The order here sets what selectName returns: user_id is 0, name is 1, attributes is 2, and
     * any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "name",
            "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(UserflowServiceImpl.EventBody)"

    override fun fromJson(reader: JsonReader): EventBody {
        var userId: String? = null
        var name: String? = null
        var attributes: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of being treated as an absent key.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> attributes = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                        "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"user_id":"u","name":"n"}
        // gets through the loop but fails here on attributes with missingProperty.
        return EventBody(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventBody?) {
        // A null top-level value is rejected; a caller that needs to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("attributes")
        mapAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
