/*
 * Reads and writes SmsAccountData as a JSON object with one optional key, session, and uses
 * Moshi's String adapter for its value.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmsAccountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsAccountData>() {
  val options: JsonReader.Options = JsonReader.Options.of("session")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "session")

  override fun fromJson(reader: JsonReader): SmsAccountData {
    var session: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the Registration adapters, this has no null check, so a JSON null and a missing
        // session key both leave session null.
        0 -> session = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()

    // Construction cannot fail for missing data, so an empty object {} yields
    // SmsAccountData(session = null).
    return SmsAccountData(
        session = session
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsAccountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    stringAdapter.toJson(writer, value_.session)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SmsAccountData").append(')') }
}
