/*
 * Converts ReplyToContent to and from a JSON object with a single event_id key, skipping any other
 * key on read. When event_id is absent, a bit mask sends construction through a synthetic
 * constructor found by reflection, so the property's default applies.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyToContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyToContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_id")

    private val eventIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "eventId")

    @Volatile
    private var constructorRef: Constructor<ReplyToContent>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReplyToContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplyToContent {
        var eventId: String? = null
        // Bit 0 is cleared once event_id is read, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = eventIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object containing event_id leaves 0xfffffffe and uses the constructor
        // directly, while an empty object leaves -1, so the synthetic constructor applies the null
        // default.
        return if (mask0 == 0xfffffffe.toInt()) {
            ReplyToContent(
                    eventId = eventId
            )
        } else {
            val localConstructor: Constructor<ReplyToContent> = this.constructorRef ?:
                    ReplyToContent::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(eventId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReplyToContent?) {
        // Null input is refused; callers that need null support wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("event_id")
        eventIdAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
