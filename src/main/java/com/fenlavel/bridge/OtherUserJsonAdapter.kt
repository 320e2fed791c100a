/*
 * Converts OtherUser values to and from JSON objects using a single String adapter from Moshi.
 * fromJson maps each recognised key to a local by its option index and constructs the object once
 * the closing brace is consumed. toJson writes all four keys in a fixed order, including those
 * that are null.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtherUser>() {
    /**
     * Index order must match the when branches, and displayname and avatar_url are the JSON names
     * for displayName and avatarUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mxid", "jid", "displayname",
        "avatar_url")

    /**
     * This shared nullable String adapter decodes and encodes all four fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "mxid")

    override fun fromJson(reader: JsonReader): OtherUser {
        var mxid: String? = null
        var jid: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mxid = stringAdapter.fromJson(reader)
                1 -> jid = stringAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                3 -> avatarUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys have both their name and value skipped, so the reader stays
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // None of the fields is required, so missing keys or explicit nulls leave the matching
        // property null.
        return OtherUser(
            mxid = mxid,
            jid = jid,
            displayName = displayName,
            avatarUrl = avatarUrl
        )
    }

    /**
     * A null OtherUser is rejected here, and callers that need to write null must wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: OtherUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mxid")
        stringAdapter.toJson(writer, value.mxid)
        writer.name("jid")
        stringAdapter.toJson(writer, value.jid)
        writer.name("displayname")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OtherUser").append(')') }
}
