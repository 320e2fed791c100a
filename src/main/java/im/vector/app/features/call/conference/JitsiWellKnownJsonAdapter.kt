/*
 * Reads and writes JitsiWellKnown as a JSON object whose only recognised member is "auth". When
 * reading, "auth" must be present and non-null. The same string adapter is used in both
 * directions, and reading consumes the whole object before it builds the result.
 */
package im.vector.app.features.call.conference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JitsiWellKnownJsonAdapter(moshi: Moshi) : JsonAdapter<JitsiWellKnown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    private val stringAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "auth")
    }

    override fun fromJson(reader: JsonReader): JitsiWellKnown {
        reader.beginObject()
        var auth: String? = null
        loop@ while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so unknown members are skipped
            // along with their values; a repeated "auth" overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    auth = stringAdapter.fromJson(reader)
                    if (auth == null) {
                        throw unexpectedNull("auth", "auth", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so an object lacking "auth", such as {}, fails with a
        // missing-property error rather than an unexpected-null one.
        if (auth == null) throw missingProperty("auth", "auth", reader)

        return JitsiWellKnown(
                auth
        )
    }

    override fun toJson(writer: JsonWriter, known_: JitsiWellKnown?) {
        if (known_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, known_.auth)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JitsiWellKnown)"
}
