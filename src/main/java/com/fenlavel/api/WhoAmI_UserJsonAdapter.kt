/*
 * Reads and writes WhoAmI.User, whose optional asmuxData object is delegated to the AsmuxData
 * adapter that Moshi supplies. Its required bridges map, from String keys to Bridge values, is
 * read by an adapter built for that parameterized type. fromJson collects both keys in one pass
 * and only afterwards checks that bridges was present.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WhoAmI_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asmuxData", "bridges")

  private val nullableAsmuxDataAdapter: JsonAdapter<WhoAmI.User.AsmuxData?> =
      moshi.adapter(WhoAmI.User.AsmuxData::class.java, emptySet(), "asmuxData")

  /**
   * Types.newParameterizedType keeps the key and value types, so each map value goes through the
   * Bridge adapter instead of being read as a plain map.
   */
  private val mutableMapOfStringBridgeAdapter:
      JsonAdapter<MutableMap<String, WhoAmI.User.Bridge>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      WhoAmI.User.Bridge::class.java), emptySet(), "bridges")

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.User)"

  override fun fromJson(reader: JsonReader): WhoAmI.User {
    var asmuxData: WhoAmI.User.AsmuxData? = null
    var bridges: MutableMap<String, WhoAmI.User.Bridge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> asmuxData = nullableAsmuxDataAdapter.fromJson(reader)
        // An explicit JSON null for bridges fails here with unexpectedNull, while an absent key
        // fails later with missingProperty, so the error tells which case occurred.
        1 -> bridges = mutableMapOfStringBridgeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bridges", "bridges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // bridges is checked here, after endObject, so an empty object {} throws missingProperty while
    // {"bridges":{}} yields an empty map.
    return WhoAmI.User(
        asmuxData = asmuxData,
        bridges = bridges ?: throw Util.missingProperty("bridges", "bridges", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asmuxData")
    nullableAsmuxDataAdapter.toJson(writer, value_.asmuxData)
    writer.name("bridges")
    mutableMapOfStringBridgeAdapter.toJson(writer, value_.bridges)
    writer.endObject()
  }
}
