/*
 * Converts Registration objects to and from a JSON object with eight named fields. fromJson reads
 * keys in any order into nullable locals, then builds the Registration and fails if a required
 * field was absent; toJson writes every field back in a fixed order. Each field goes through one
 * of four delegate adapters taken from the shared Moshi instance.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Registration>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "as_token", "hs_token",
      "login_shared_secret", "url", "namespaces", "sender_localpart", "rate_limited")

  /**
   * One String adapter serves all six required string fields, not just id.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "login_shared_secret")

  private val namespacesAdapter: JsonAdapter<Registration.Namespaces> =
      moshi.adapter(Registration.Namespaces::class.java, emptySet(), "namespaces")

  /**
   * javaObjectType gives the boxed Boolean so a JSON null can be read as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "rate_limited")

  override fun toString(): String = "GeneratedJsonAdapter(Registration)"

  override fun fromJson(reader: JsonReader): Registration {
    reader.beginObject()
    // null in these locals means the key has not been seen yet; a repeated key overwrites the
    // earlier value.
    var id: String? = null
    var as_token: String? = null
    var hs_token: String? = null
    var login_shared_secret: String? = null
    var url: String? = null
    var namespaces: Registration.Namespaces? = null
    var sender_localpart: String? = null
    var rate_limited: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with an explicit JSON null fails here at once, before the object
        // ends.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> as_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("as_token",
            "as_token", reader)
        2 -> hs_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hs_token",
            "hs_token", reader)
        // Optional: a JSON null or an absent key both leave login_shared_secret null.
        3 -> login_shared_secret = nullableStringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        5 -> namespaces = namespacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespaces",
            "namespaces", reader)
        6 -> sender_localpart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender_localpart",
            "sender_localpart", reader)
        7 -> rate_limited = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null mean the key never appeared, which raises missingProperty; the
    // two optional fields pass through as read.
    return Registration(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        as_token = as_token ?: throw Util.missingProperty("as_token", "as_token", reader),
        hs_token = hs_token ?: throw Util.missingProperty("hs_token", "hs_token", reader),
        login_shared_secret = login_shared_secret,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        namespaces = namespaces ?: throw Util.missingProperty("namespaces", "namespaces", reader),
        sender_localpart = sender_localpart ?: throw Util.missingProperty("sender_localpart", "sender_localpart", reader),
        rate_limited = rate_limited
    )
  }

  override fun toJson(writer: JsonWriter, value_: Registration?) {
    if (value_ == null) {
      // A null Registration is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named in the same order as the options list; the optional ones are named even
    // when their values are null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("as_token")
    stringAdapter.toJson(writer, value_.as_token)
    writer.name("hs_token")
    stringAdapter.toJson(writer, value_.hs_token)
    writer.name("login_shared_secret")
    nullableStringAdapter.toJson(writer, value_.login_shared_secret)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("namespaces")
    namespacesAdapter.toJson(writer, value_.namespaces)
    writer.name("sender_localpart")
    stringAdapter.toJson(writer, value_.sender_localpart)
    writer.name("rate_limited")
    nullableBooleanAdapter.toJson(writer, value_.rate_limited)
    writer.endObject()
  }
}
