/*
 * Reads and writes SetDisplayNameBody as a JSON object whose only known key is displayname.
 * fromJson collects that value while it walks the object and ignores other keys. Once the object
 * is closed, it requires that a non-null string was found. toJson emits the same key with the
 * stored name.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SetDisplayNameBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetDisplayNameBody>() {
    private val options: Options =
            Options.of("displayname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): SetDisplayNameBody {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull; an absent key is
                    // reported separately by missingProperty below.
                    if (displayName == null) {
                        throw unexpectedNull("displayName", "displayname", reader)
                    }
                }
                -1 -> {
                    // Skipping both name and value of an unrecognised key is what lets extra
                    // fields in the input pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If displayname appeared more than once, the last value read is the one used.
        return SetDisplayNameBody(
            displayName = displayName ?: throw missingProperty("displayName", "displayname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SetDisplayNameBody?) {
        if (`value` == null) {
            // Writing null is not supported directly; callers must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayname")
        stringAdapter.toJson(writer, `value`.displayName)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SetDisplayNameBody").append(')')
        }
}
