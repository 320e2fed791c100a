/*
 * Reads and writes Info objects as JSON objects through Moshi. fromJson walks the object's keys,
 * uses the matched option index to pick which local receives the decoded value, and passes all
 * five locals to the constructor after the object closes. toJson writes every key in the same
 * fixed order. Strings go through a single shared adapter, and the flag uses a separate Boolean
 * adapter.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Info>() {
    /**
     * Positions 0 to 4 must line up with the when branches in fromJson, and is_bot and avatar_url
     * are the JSON spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "username", "phone",
        "is_bot", "avatar_url")

    /**
     * This one nullable String adapter serves name, username, phone and avatar_url alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to a null is_bot instead
     * of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_bot")

    override fun fromJson(reader: JsonReader): Info {
        var name: String? = null
        var username: String? = null
        var phone: String? = null
        var isBot: Boolean? = null
        var avatarUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> username = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> isBot = booleanAdapter.fromJson(reader)
                4 -> avatarUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed and dropped, so extra fields in the input do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is optional, so a key that is absent, or an empty object, produces null for
        // that property with no error.
        return Info(
            name = name,
            username = username,
            phone = phone,
            is_bot = isBot,
            avatarUrl = avatarUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("is_bot")
        // The Kotlin property is_bot is written under the same key, while avatarUrl is written as
        // avatar_url below.
        booleanAdapter.toJson(writer, value.is_bot)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Info").append(')') }
}
