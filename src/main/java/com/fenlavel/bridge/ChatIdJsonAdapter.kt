/*
 * Reads and writes ChatId as a JSON object with the keys uuid and number. fromJson records which
 * keys it saw in a bitmask. When both keys are present it calls the primary constructor. Otherwise
 * it calls the default-argument constructor, which it finds by reflection once and caches in
 * constructorRef. Keys it does not recognize are skipped.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ChatIdJsonAdapter(moshi: Moshi) : JsonAdapter<ChatId>() {
  /**
   * Option indexes match the when branches: 0 is uuid and 1 is number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "number")

  private val stringAdapter: JsonAdapter<String?>

  /**
   * Volatile makes a cached constructor visible across threads; a race only means two threads may
   * each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<ChatId>? = null

  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "uuid")
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChatId)"
  }

  override fun fromJson(reader: JsonReader): ChatId {
    var uuid: String? = null
    var number: String? = null
    // Starting from all bits set, reading uuid clears bit 0 and reading number clears bit 1, so a
    // set bit marks a field that was absent.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        IntRange(start=0, endInclusive=1).first -> {
          // uuid
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        IntRange(start=0, endInclusive=1).last -> {
          // number
          number = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // selectName returns -1 for an unknown name, which is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"number":"5"} only bit 1 is cleared, leaving 0xfffffffd, so this takes the else branch
    // and uuid gets its default null.
    return if (mask0 == 0xfffffffc.toInt()) {
      ChatId(
        uuid = uuid,
        number = number
      )
    } else {
      // The lookup signature is the two fields, the int mask and the marker argument, which is
      // passed as null.
      val localConstructor: Constructor<ChatId> = this.constructorRef ?: ChatId::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          uuid,
          number,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatId?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
