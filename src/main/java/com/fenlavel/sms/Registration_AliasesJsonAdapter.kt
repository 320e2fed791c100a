/*
 * Converts Registration.Aliases to and from a JSON object with a regex string and an exclusive
 * flag, both required; fromJson collects them in any order and toJson writes them back regex
 * first.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Registration_AliasesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Registration.Aliases>() {
  /**
   * Index 0 is regex and 1 is exclusive, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regex", "exclusive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regex")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "exclusive")

  override fun toString(): String = "GeneratedJsonAdapter(Registration.Aliases)"

  override fun fromJson(reader: JsonReader): Registration.Aliases {
    reader.beginObject()
    var regex: String? = null
    var exclusive: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws unexpectedNull at once.
        0 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex",
            reader)
        1 -> exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
            "exclusive", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and raises missingProperty, so an empty object
    // {} fails on regex first.
    return Registration.Aliases(
        regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
        exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Registration.Aliases?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regex")
    stringAdapter.toJson(writer, value_.regex)
    writer.name("exclusive")
    // exclusive is non-null in the model, so the primitive boolean adapter writes it directly.
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.endObject()
  }
}
