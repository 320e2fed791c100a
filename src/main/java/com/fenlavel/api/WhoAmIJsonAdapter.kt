/*
 * Writes and reads WhoAmI with Moshi's streaming reader and writer, handing the nested user and
 * userInfo objects to adapters taken from the supplied Moshi. The key names are precomputed as
 * options, so selectName can match them by index. fromJson accepts the keys in any order and skips
 * unknown ones; it requires both keys to be present and non-null before it builds the object.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhoAmIJsonAdapter(moshi: Moshi) : JsonAdapter<WhoAmI>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is user, 1 is
     * userInfo, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "userInfo")

    private val userAdapter: JsonAdapter<WhoAmI.User> =
        moshi.adapter(
            WhoAmI.User::class.java,
            emptySet(),
            "user",
        )

    private val userInfoAdapter: JsonAdapter<WhoAmI.UserInfo> =
        moshi.adapter(
            WhoAmI.UserInfo::class.java,
            emptySet(),
            "userInfo",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: WhoAmI?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Always writes the keys in the fixed order user, then userInfo.
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WhoAmI {
        // A null here means the key has not been seen yet. This lets the missing-key checks after
        // the loop tell absent keys apart.
        var user: WhoAmI.User? = null
        var userInfo: WhoAmI.UserInfo? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user throws unexpectedNull instead of being stored. If
                // the key appears twice, the later value overwrites the earlier one.
                0 ->
                    user =
                        userAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "user",
                                "user",
                                reader,
                            )

                1 ->
                    userInfo =
                        userInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userInfo",
                                "userInfo",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Throws missingProperty if either key never appeared in the object.
        return WhoAmI(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(WhoAmI)"
}
