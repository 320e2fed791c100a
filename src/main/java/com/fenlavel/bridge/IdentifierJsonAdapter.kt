/*
 * Converts Identifier values to and from JSON objects, taking String adapters from the supplied
 * Moshi instance. fromJson matches each key against a fixed option list, stores values in locals,
 * and builds the Identifier only after the object closes. toJson writes both keys in a fixed
 * order.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentifierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Identifier>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is identifier, 1 is
     * displayname.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "displayname")

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "identifier")

    private val displaynameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayname")

    override fun fromJson(reader: JsonReader): Identifier {
        var identifier1: String? = null
        var displayname: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for identifier fails immediately instead of counting as
                // absent.
                0 -> identifier1 = identifierAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("identifier", "identifier", reader)
                1 -> displayname = displaynameAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for unmatched keys, so both the name and its value are
                    // skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If identifier never appeared, a missing-property error is thrown, while a missing
        // displayname simply stays null.
        return Identifier(
            identifier1 ?: throw Util.missingProperty("identifier", "identifier", reader),
            displayname
        )
    }

    override fun toJson(writer: JsonWriter, value: Identifier?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        // The displayname key is written even when it is null, so whether it is emitted depends on
        // the writer's serializeNulls setting.
        writer.name("displayname")
        displaynameAdapter.toJson(writer, value.displayname)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("Identifier").append(')') }
}
