/*
 * Converts SmsBridgeWork.Params to and from a JSON object with the keys sessionId, claimBridge and
 * lastFailureMessage, handing each value to an adapter obtained from Moshi. fromJson records in a
 * bit mask which optional keys appeared. It then calls either the primary constructor or the
 * reflective default-argument constructor, which it caches in constructorRef.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmsBridgeWork_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SmsBridgeWork.Params>() {
  /**
   * selectName returns the index in this list, so the 0, 1 and 2 branches below depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "claimBridge",
      "lastFailureMessage")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "claimBridge")

  private val lastFailureMessageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

  @Volatile
  private var constructorRef: Constructor<SmsBridgeWork.Params>? = null

  override fun fromJson(reader: JsonReader): SmsBridgeWork.Params {
    var sessionId: String? = null
    var claimBridge: Boolean? = false
    var lastFailureMessage: String? = null
    // All bits start set; reading claimBridge clears bit 1 and reading lastFailureMessage clears
    // bit 2, and any bit still set makes the default constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          // A JSON null for sessionId or claimBridge throws, while lastFailureMessage accepts
          // null.
          0 -> sessionId = this.sessionIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sessionId", "sessionId", reader)
          1 -> {
            claimBridge = this.booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("claimBridge", "claimBridge", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            lastFailureMessage = this.lastFailureMessageAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: with all three keys present, mask0 is -1 with bits 1 and 2 cleared, which is
    // 0xfffffff9; with only sessionId present it stays -1 and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      return SmsBridgeWork.Params(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        claimBridge = claimBridge as Boolean,
        lastFailureMessage = lastFailureMessage
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?: SmsBridgeWork.Params::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter; claimBridge is passed as false when absent,
      // but its still-set mask bit makes the declared default win.
      return localConstructorRef.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          claimBridge,
          lastFailureMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SmsBridgeWork.Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    this.sessionIdAdapter.toJson(writer, value_.sessionId)
    writer.name("claimBridge")
    this.booleanAdapter.toJson(writer, value_.claimBridge)
    writer.name("lastFailureMessage")
    this.lastFailureMessageAdapter.toJson(writer, value_.lastFailureMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SmsBridgeWork.Params").append(')') }
}
