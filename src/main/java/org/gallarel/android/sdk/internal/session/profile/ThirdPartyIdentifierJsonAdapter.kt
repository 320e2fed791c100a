/*
 * Converts ThirdPartyIdentifier to and from a JSON object with medium, address, validated_at and
 * added_at. Every property may be null, so fromJson never throws for a missing or null value and
 * only records in mask0 which keys appeared. After endObject it calls the plain constructor when
 * all four keys were seen, and otherwise the defaults constructor, which is looked up once and
 * kept in constructorRef. toJson always writes all four keys in the same order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ThirdPartyIdentifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdPartyIdentifier>() {
    private val options: Options = Options.of("medium", "address", "validated_at", "added_at")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "medium")

    /**
     * The untyped value is whatever Moshi's Object adapter yields, such as a map, list, string,
     * boolean or Double, so a number 1600 comes back as 1600.0.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "validatedAt")

    @Volatile
    private var constructorRef: Constructor<ThirdPartyIdentifier>? = null

    override fun fromJson(reader: JsonReader): ThirdPartyIdentifier {
        var medium: String? = null
        var address: String? = null
        var validatedAt: Any? = null
        var addedAt: Any? = null
        // Each key clears its own bit: medium 1, address 2, validated_at 4 and added_at 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    validatedAt = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    addedAt = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4 and 8 cleared is -16, so this branch runs only when all four keys
        // appeared.
        if (mask0 == -16) {
            return ThirdPartyIdentifier(
                medium = medium,
                address = address,
                validatedAt = validatedAt,
                addedAt = addedAt
            )
        } else {
            // For example, with only medium and address present, mask0 is -4, bits 4 and 8 stay
            // set, and the constructor fills validatedAt and addedAt with their defaults.
            val localConstructor = constructorRef ?:
                    ThirdPartyIdentifier::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The mask is passed as built, and the marker slot takes null.
            return localConstructor.newInstance(medium, address, validatedAt, addedAt, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: ThirdPartyIdentifier?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medium")
        stringAdapter.toJson(writer, `value`.medium)
        writer.name("address")
        stringAdapter.toJson(writer, `value`.address)
        writer.name("validated_at")
        anyAdapter.toJson(writer, `value`.validatedAt)
        writer.name("added_at")
        anyAdapter.toJson(writer, `value`.addedAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ThirdPartyIdentifier").append(')')
        }
}
