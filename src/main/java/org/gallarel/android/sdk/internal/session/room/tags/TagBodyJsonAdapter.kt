/*
 * Converts TagBody to and from a JSON object whose only recognised key is "order", and hands the
 * number itself to a nullable Double adapter from Moshi. Reading keeps "order" and skips every
 * other key, while writing emits "order" for each TagBody.
 */
package org.gallarel.android.sdk.internal.session.room.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TagBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TagBody>() {
    /**
     * selectName returns 0 for "order" and -1 for any other key, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order")

    private val orderAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "order")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TagBody")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TagBody {
        reader.beginObject()
        // Stays null when the object has no "order" key, so {} yields TagBody(order = null).
        var order: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If "order" appears twice, the later value overwrites the earlier one.
                0 -> order = orderAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TagBody(
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, value: TagBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when value.order is null.
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
