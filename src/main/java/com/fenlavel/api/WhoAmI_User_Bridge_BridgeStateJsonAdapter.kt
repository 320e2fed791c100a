/*
 * Reads and writes WhoAmI.User.Bridge.BridgeState, an object of four required strings and one
 * optional string named bridge. fromJson fills local variables in one pass over the keys, skipping
 * names it does not know. It then checks the four required ones in declaration order, so when
 * several are missing the error names the first of username, stateEvent, source and createdAt.
 * toJson writes all five keys in the order of options.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WhoAmI_User_Bridge_BridgeStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.User.Bridge.BridgeState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "stateEvent", "source",
      "createdAt", "bridge")

  /**
   * This one non-null String adapter is shared by all four required fields, even though it was
   * requested under the username name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bridge")

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.User.Bridge.BridgeState)"

  override fun fromJson(reader: JsonReader): WhoAmI.User.Bridge.BridgeState {
    var username: String? = null
    var stateEvent: String? = null
    var source: String? = null
    var createdAt: String? = null
    var bridge: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // createdAt is kept as the raw string; no date parsing happens here, so any string value
        // is accepted.
        0 -> username = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("username", "username", reader)
        1 -> stateEvent = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stateEvent", "stateEvent", reader)
        2 -> source = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("source", "source", reader)
        3 -> createdAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
        // bridge may be absent or null and then stays null, but a non-string value still fails in
        // the String adapter.
        4 -> bridge = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked after endObject, so the whole object is consumed before a
    // missing one is reported.
    return WhoAmI.User.Bridge.BridgeState(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        stateEvent = stateEvent ?: throw Util.missingProperty("stateEvent", "stateEvent", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        bridge = bridge
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.User.Bridge.BridgeState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("stateEvent")
    stringAdapter.toJson(writer, value_.stateEvent)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("bridge")
    nullableStringAdapter.toJson(writer, value_.bridge)
    writer.endObject()
  }
}
