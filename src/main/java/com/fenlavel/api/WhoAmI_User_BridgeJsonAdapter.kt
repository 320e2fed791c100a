/*
 * Reads and writes WhoAmI.User.Bridge, which pairs a required BridgeState object with a required
 * map from String keys to RemoteState values. Both values are delegated to adapters that Moshi
 * supplies for those types, so each nested object is checked by its own adapter's rules. This
 * adapter only enforces that both keys appear and are not null.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WhoAmI_User_BridgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.User.Bridge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bridgeState", "remoteState")

  private val bridgeStateAdapter: JsonAdapter<WhoAmI.User.Bridge.BridgeState> =
      moshi.adapter(WhoAmI.User.Bridge.BridgeState::class.java, emptySet(), "bridgeState")

  /**
   * The map adapter keeps the RemoteState value type, so every entry is read by the RemoteState
   * adapter and one bad entry fails the whole Bridge.
   */
  private val mutableMapOfStringRemoteStateAdapter:
      JsonAdapter<MutableMap<String, WhoAmI.User.Bridge.RemoteState>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      WhoAmI.User.Bridge.RemoteState::class.java), emptySet(), "remoteState")

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.User.Bridge)"

  override fun fromJson(reader: JsonReader): WhoAmI.User.Bridge {
    var bridgeState: WhoAmI.User.Bridge.BridgeState? = null
    var remoteState: MutableMap<String, WhoAmI.User.Bridge.RemoteState>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws unexpectedNull at once, while a missing key is
        // caught after endObject by missingProperty.
        0 -> bridgeState = bridgeStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bridgeState", "bridgeState", reader)
        1 -> remoteState = mutableMapOfStringRemoteStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("remoteState", "remoteState", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty remoteState object {} is accepted and gives an empty map; only absence or null is
    // rejected.
    return WhoAmI.User.Bridge(
        bridgeState = bridgeState ?: throw Util.missingProperty("bridgeState", "bridgeState", reader),
        remoteState = remoteState ?: throw Util.missingProperty("remoteState", "remoteState", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.User.Bridge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bridgeState")
    bridgeStateAdapter.toJson(writer, value_.bridgeState)
    writer.name("remoteState")
    mutableMapOfStringRemoteStateAdapter.toJson(writer, value_.remoteState)
    writer.endObject()
  }
}
