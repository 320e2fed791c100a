/*
 * Converts UnbindThreePidBody to and from a JSON object with id_server, medium and address.
 * fromJson reads id_server through a nullable adapter and the other two keys through stringAdapter
 * with null checks. It then calls the constructor directly after endObject; no mask or reflective
 * lookup is used because every argument is passed. toJson writes all three keys in a fixed order,
 * id_server included even when it is null.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class UnbindThreePidBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnbindThreePidBody>() {
    private val options: Options = Options.of("id_server", "medium", "address")

    /**
     * Both adapters come from the same String type, and they differ only in the nullability this
     * class expects of the value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identityServerUrlWithoutProtocol")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "medium")

    override fun fromJson(reader: JsonReader): UnbindThreePidBody {
        var identityServerUrlWithoutProtocol: String? = null
        var medium: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent id_server both leave
                // the property null.
                0 -> identityServerUrlWithoutProtocol = nullableStringAdapter.fromJson(reader)
                1 -> {
                    medium = stringAdapter.fromJson(reader)
                    // medium and address fail at once on a literal null, and through the
                    // missingProperty calls after the loop if they never appear.
                    if (medium == null) {
                        throw unexpectedNull("medium", "medium", reader)
                    }
                }
                2 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw unexpectedNull("address", "address", reader)
                    }
                }
                -1 -> {
                    // Extra keys are discarded with their values, so only these three names affect
                    // the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so when both medium and address are
        // absent, the error names medium.
        return UnbindThreePidBody(
            identityServerUrlWithoutProtocol = identityServerUrlWithoutProtocol,
            medium = medium ?: throw missingProperty("medium", "medium", reader),
            address = address ?: throw missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UnbindThreePidBody?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_server")
        nullableStringAdapter.toJson(writer, `value`.identityServerUrlWithoutProtocol)
        writer.name("medium")
        stringAdapter.toJson(writer, `value`.medium)
        writer.name("address")
        stringAdapter.toJson(writer, `value`.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UnbindThreePidBody").append(')')
        }
}
