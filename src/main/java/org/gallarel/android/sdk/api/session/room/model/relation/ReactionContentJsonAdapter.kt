/*
 * Converts ReactionContent to and from a JSON object holding the relation under m.relates_to and
 * three origin-client keys. fromJson passes each known value to a delegate adapter taken from
 * Moshi at construction and records the keys it has seen in a bit mask. That mask decides which
 * constructor builds the result: the primary one, or Kotlin's default-filling synthetic one, which
 * is looked up once by reflection and cached.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReactionContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionContent>() {
    /**
     * selectName returns the index of a key in this list, or -1 for any other key, so the order
     * here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("m.relates_to",
            "com.fenlavel.origin_client_ts", "com.fenlavel.origin_client_type",
            "com.fenlavel.origin_client_version")

    private val relatesToAdapter: JsonAdapter<ReactionInfo?> = moshi.adapter<ReactionInfo?>(ReactionInfo::class.java,
        emptySet(), "relatesTo")

    private val clientTimestampAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "clientTimestamp")

    /**
     * Serves both string fields, client type and client version.
     */
    private val clientTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "clientType")

    @Volatile
    private var constructorRef: Constructor<ReactionContent>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReactionContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionContent {
        var relatesTo: ReactionInfo? = null
        var clientTimestamp: Long? = null
        var clientType: String? = null
        var originClientVersion: String? = null
        // All bits start set, and each key seen clears its own bit, from bit 0 for m.relates_to to
        // bit 3 for the version. A repeated key clears the same bit again and keeps its later
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    relatesTo = relatesToAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientTimestamp = clientTimestampAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    clientType = clientTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    originClientVersion = clientTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Mask 0xfffffff0 means all four keys were read. Example: reading only m.relates_to and
        // the timestamp leaves 0xfffffffc, so bits 2 and 3 make the synthetic constructor use the
        // declared defaults for clientType and clientVersion.
        return if (mask0 == 0xfffffff0.toInt()) {
            ReactionContent(
                    relatesTo = relatesTo,
                    clientTimestamp = clientTimestamp,
                    clientType = clientType,
                    clientVersion = originClientVersion
            )
        } else {
            val localConstructor: Constructor<ReactionContent> = this.constructorRef ?:
                    ReactionContent::class.java.getDeclaredConstructor(ReactionInfo::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(relatesTo, clientTimestamp, clientType, originClientVersion,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReactionContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // All four names are written even for null properties; whether a null reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("m.relates_to")
        relatesToAdapter.toJson(writer, value.relatesTo)
        writer.name("com.fenlavel.origin_client_ts")
        clientTimestampAdapter.toJson(writer, value.clientTimestamp)
        writer.name("com.fenlavel.origin_client_type")
        clientTypeAdapter.toJson(writer, value.clientType)
        writer.name("com.fenlavel.origin_client_version")
        clientTypeAdapter.toJson(writer, value.clientVersion)
        writer.endObject()
    }
}
