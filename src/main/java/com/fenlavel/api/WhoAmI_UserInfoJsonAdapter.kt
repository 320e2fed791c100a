/*
 * Converts the UserInfo JSON object to and from WhoAmI.UserInfo with Moshi, where all five
 * properties are optional and may be null. fromJson walks the object's keys once and matches each
 * against options. It hands each value to the shared nullable String or Boolean adapter, then
 * builds the object from whatever it found, while toJson writes the same five keys in a fixed
 * order.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WhoAmI_UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.UserInfo>() {
  /**
   * Names are matched by position: selectName returns the index in this list, so the when branches
   * in fromJson must keep the same order, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "supportRoomId",
      "channel", "bridgeClusterId", "useHungryserv")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useHungryserv")

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.UserInfo)"

  override fun fromJson(reader: JsonReader): WhoAmI.UserInfo {
    var username: String? = null
    var supportRoomId: String? = null
    var channel: String? = null
    var bridgeClusterId: String? = null
    var useHungryserv: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value, so the last one wins, and an absent key
      // leaves its variable null.
      when (reader.selectName(options)) {
        0 -> username = nullableStringAdapter.fromJson(reader)
        1 -> supportRoomId = nullableStringAdapter.fromJson(reader)
        2 -> channel = nullableStringAdapter.fromJson(reader)
        3 -> bridgeClusterId = nullableStringAdapter.fromJson(reader)
        4 -> useHungryserv = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WhoAmI.UserInfo(
        username = username,
        supportRoomId = supportRoomId,
        channel = channel,
        bridgeClusterId = bridgeClusterId,
        useHungryserv = useHungryserv
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are passed on to the delegate adapters, and with Moshi's default writer
    // settings their names are left out of the output unless serializeNulls is on.
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("supportRoomId")
    nullableStringAdapter.toJson(writer, value_.supportRoomId)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("bridgeClusterId")
    nullableStringAdapter.toJson(writer, value_.bridgeClusterId)
    writer.name("useHungryserv")
    nullableBooleanAdapter.toJson(writer, value_.useHungryserv)
    writer.endObject()
  }
}
