/*
 * Reads and writes SetAvatarUrlBody as a JSON object with the single key avatar_url. fromJson
 * keeps the value in a local while it walks the object and skips any other key. It builds the body
 * only after endObject, so a result always carries a non-null avatar_url. toJson writes that one
 * key back.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SetAvatarUrlBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetAvatarUrlBody>() {
    private val options: Options =
            Options.of("avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "avatarUrl")

    override fun fromJson(reader: JsonReader): SetAvatarUrlBody {
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    // A literal null fails here at once, while a key that never appears fails
                    // after the loop instead.
                    if (avatarUrl == null) {
                        throw unexpectedNull("avatarUrl", "avatar_url", reader)
                    }
                }
                -1 -> {
                    // Unknown names and their values, nested objects included, are consumed so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetAvatarUrlBody(
            avatarUrl = avatarUrl ?: throw missingProperty("avatarUrl", "avatar_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SetAvatarUrlBody?) {
        if (`value` == null) {
            // A null body is refused outright, and the message names nullSafe() as the wrapper for
            // writing nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, `value`.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SetAvatarUrlBody").append(')')
        }
}
