/*
 * Converts AddRoomAliasBody to and from a JSON object with a single room_id string, and hands the
 * string value itself to a Moshi String adapter.
 */
package org.gallarel.android.sdk.internal.session.room.alias

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddRoomAliasBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddRoomAliasBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room_id")

  private val roomIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "roomId")

  override fun fromJson(reader: JsonReader): AddRoomAliasBody {
    var roomId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for room_id and -1 for any other key, which is skipped, so
      // {"room_id":"x","extra":1} yields roomId x.
      when (reader.selectName(options)) {
        0 -> roomId = roomIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, while an explicit null fails earlier in the loop, and a repeated
    // key keeps its last value.
    return AddRoomAliasBody(
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddRoomAliasBody?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    roomIdAdapter.toJson(writer, value.roomId)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddRoomAliasBody").append(')')
    }
}
