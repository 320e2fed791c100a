/*
 * Reads and writes WhoAmI.User.Bridge.RemoteState, a flat object of eleven keys. Two booleans,
 * four strings, a Long timestamp and an Int ttl are required, while error, error_source and
 * message are optional strings. fromJson reads each key with the adapter for its type and throws
 * unexpectedNull at once when a required key holds JSON null. Absent required keys are reported
 * only after endObject, in constructor order starting from ok. toJson writes every key back in the
 * same order as options.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WhoAmI_User_Bridge_RemoteStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.User.Bridge.RemoteState>() {
  /**
   * selectName returns positions 0 to 10 in this list and the when branches in fromJson use the
   * same numbers, so inserting a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ok", "has_error", "state_event",
      "remote_id", "remote_name", "timestamp", "ttl", "user_id", "error", "error_source",
      "message")

  /**
   * Boolean::class.java is the primitive boolean type, so this adapter expects a JSON true or
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ok")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state_event")

  /**
   * Long lets timestamp hold a value such as 1700000000000, which would not fit in the Int used
   * for ttl.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  /**
   * ttl is read as Int, so a number beyond Int range such as 3000000000, or a fractional one such
   * as 1.5, fails in the reader instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ttl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.User.Bridge.RemoteState)"

  override fun fromJson(reader: JsonReader): WhoAmI.User.Bridge.RemoteState {
    var ok: Boolean? = null
    var has_error: Boolean? = null
    var state_event: String? = null
    var remote_id: String? = null
    var remote_name: String? = null
    var timestamp: Long? = null
    var ttl: Int? = null
    var user_id: String? = null
    var error: String? = null
    var error_source: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required key follows the same pattern: the typed adapter reads the value, and an
        // explicit null becomes unexpectedNull naming the key and the reader's path.
        0 -> ok = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ok", "ok", reader)
        1 -> has_error = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("has_error", "has_error", reader)
        2 -> state_event = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("state_event", "state_event", reader)
        3 -> remote_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("remote_id", "remote_id", reader)
        4 -> remote_name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("remote_name", "remote_name", reader)
        5 -> timestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "timestamp", reader)
        6 -> ttl = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ttl", "ttl", reader)
        7 -> user_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_id", "user_id", reader)
        // error, error_source and message stay null when absent or null, so has_error true with no
        // error text is still accepted.
        8 -> error = nullableStringAdapter.fromJson(reader)
        9 -> error_source = nullableStringAdapter.fromJson(reader)
        10 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so if both ok and ttl are missing only ok is
    // reported.
    return WhoAmI.User.Bridge.RemoteState(
        ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
        has_error = has_error ?: throw Util.missingProperty("has_error", "has_error", reader),
        state_event = state_event ?: throw Util.missingProperty("state_event", "state_event", reader),
        remote_id = remote_id ?: throw Util.missingProperty("remote_id", "remote_id", reader),
        remote_name = remote_name ?: throw Util.missingProperty("remote_name", "remote_name", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        error = error,
        error_source = error_source,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.User.Bridge.RemoteState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Required values go through the non-null adapters; the three optional strings may be written
    // as null, and Moshi's writer omits those names unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.ok)
    writer.name("has_error")
    booleanAdapter.toJson(writer, value_.has_error)
    writer.name("state_event")
    stringAdapter.toJson(writer, value_.state_event)
    writer.name("remote_id")
    stringAdapter.toJson(writer, value_.remote_id)
    writer.name("remote_name")
    stringAdapter.toJson(writer, value_.remote_name)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("ttl")
    intAdapter.toJson(writer, value_.ttl)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("error_source")
    nullableStringAdapter.toJson(writer, value_.error_source)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
