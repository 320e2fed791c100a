/*
 * Reads and writes WhoAmI.User.AsmuxData, where api_token is a required string and login_token is
 * a nullable string whose absence leaves the class's own default in place. fromJson records in an
 * int mask whether login_token was seen. When it was, the normal constructor is called. When it
 * was not, Kotlin's defaults constructor is found by reflection, cached in constructorRef and
 * given the mask, so it fills login_token itself.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class WhoAmI_User_AsmuxDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhoAmI.User.AsmuxData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("api_token", "login_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "api_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "login_token")

  @Volatile
  private var constructorRef: Constructor<WhoAmI.User.AsmuxData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WhoAmI.User.AsmuxData)"

  override fun fromJson(reader: JsonReader): WhoAmI.User.AsmuxData {
    var api_token: String? = null
    var login_token: String? = null
    // Bit 1 is cleared once login_token has been read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> api_token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("api_token", "api_token", reader)
        1 -> {
          login_token = nullableStringAdapter.fromJson(reader)
          // 2.inv() has every bit set except bit 1, so -1 and 2.inv() gives -3; a JSON null here
          // still counts as present and passes null rather than the default.
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means login_token was in the input, so every argument is known and no
    // reflection is needed.
    if (mask == -3) {
      return WhoAmI.User.AsmuxData(
          api_token = api_token ?: throw Util.missingProperty("api_token", "api_token", reader),
          login_token = login_token
      )
    }
    // A missing login_token takes its default through the synthetic defaults constructor.
    val localConstructor: Constructor<WhoAmI.User.AsmuxData> = this.constructorRef
        ?: WhoAmI.User.AsmuxData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the defaults constructor's layout: the two parameters, the mask, then a
    // null marker. The mask here is -1, with bit 1 still set, so login_token takes its default.
    // api_token is checked first, so a missing token throws before the constructor runs.
    return localConstructor.newInstance(
        api_token ?: throw Util.missingProperty("api_token", "api_token", reader),
        login_token,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhoAmI.User.AsmuxData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_token")
    stringAdapter.toJson(writer, value_.api_token)
    writer.name("login_token")
    nullableStringAdapter.toJson(writer, value_.login_token)
    writer.endObject()
  }
}
