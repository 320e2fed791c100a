/*
 * Converts FinalizeAddThreePidBody to and from a JSON object with the keys client_secret, sid and
 * auth. fromJson walks the object once and matches each key against options by index. It keeps the
 * values in locals and records in mask0 whether auth appeared. After endObject it checks that both
 * strings were found and then chooses a constructor. Both value adapters are fetched once from the
 * Moshi passed in, constructorRef keeps the looked-up constructor across calls, and toJson writes
 * the three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class FinalizeAddThreePidBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FinalizeAddThreePidBody>() {
    /**
     * Indices 0, 1 and 2 of these names are the branch values in fromJson, so reordering or
     * inserting a name must be matched there.
     */
    private val options: Options = Options.of("client_secret", "sid", "auth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    private val mapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Types.subtypeOf(Any::class.java)), emptySet(), "auth")

    @Volatile
    private var constructorRef: Constructor<FinalizeAddThreePidBody>? = null

    override fun fromJson(reader: JsonReader): FinalizeAddThreePidBody {
        var clientSecret: String? = null
        var sid: String? = null
        var auth: Map<String, Any>? = null
        // Every bit starts set, and the bit with value 4 is cleared once auth appears, even as a
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    // A literal null fails here at once, while an absent key fails only after the
                    // object is closed, through missingProperty.
                    if (clientSecret == null) {
                        throw unexpectedNull("clientSecret", "client_secret", reader)
                    }
                }
                1 -> {
                    sid = stringAdapter.fromJson(reader)
                    if (sid == null) {
                        throw unexpectedNull("sid", "sid", reader)
                    }
                }
                2 -> {
                    auth = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop stays in step; a
                    // repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is -5, which means auth was present, so the ordinary constructor
        // receives the parsed value.
        if (mask0 == -5) {
            return FinalizeAddThreePidBody(
                clientSecret = clientSecret ?: throw missingProperty("clientSecret", "client_secret", reader),
                sid = sid ?: throw missingProperty("sid", "sid", reader),
                auth = auth
            )
        } else {
            // When auth is absent, the constructor with an extra int mask and a marker parameter
            // is used instead; Kotlin substitutes the default for each parameter whose mask bit is
            // still set. It is looked up on first need and then kept in constructorRef.
            val localConstructor = constructorRef ?:
                    FinalizeAddThreePidBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The mask is passed with bit 4 still set, and the marker slot takes null.
            return localConstructor.newInstance(clientSecret ?: throw missingProperty("clientSecret", "client_secret", reader),
                    sid ?: throw missingProperty("sid", "sid", reader), auth, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: FinalizeAddThreePidBody?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, `value`.clientSecret)
        writer.name("sid")
        stringAdapter.toJson(writer, `value`.sid)
        writer.name("auth")
        mapAdapter.toJson(writer, `value`.auth)
        writer.endObject()
    }

    /**
     * 58 is only an initial capacity, and the text is the same fixed label at any value.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("FinalizeAddThreePidBody").append(')')
        }
}
