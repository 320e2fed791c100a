/*
 * Converts a Registration.User to and from a JSON object holding a string regex and a boolean
 * exclusive, both required. Reading collects each field into a nullable local as keys arrive in
 * any order and skips unknown keys. The User is built only after endObject. Writing always emits
 * regex and then exclusive.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Registration_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Registration.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regex", "exclusive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regex")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "exclusive")

  override fun fromJson(reader: JsonReader): Registration.User {
    var regex: String? = null
    var exclusive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex",
            reader)
        // A JSON null here throws unexpectedNull instead of leaving exclusive unset, so
        // {"regex":"a","exclusive":null} fails even though the key is present.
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
    return Registration.User(
        regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
        exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Registration.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regex")
    stringAdapter.toJson(writer, value_.regex)
    writer.name("exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.endObject()
  }

  /**
   * The 39 passed to buildString is only the builder's starting capacity, and a longer result is
   * still built in full.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Registration.User").append(')') }
}
