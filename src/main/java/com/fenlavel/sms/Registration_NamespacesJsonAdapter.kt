/*
 * Converts a Registration.Namespaces to and from a JSON object with two required list fields,
 * users and aliases. Each list goes through a Moshi adapter for its element type, so the rules for
 * each element live in those adapters. Reading fills two nullable locals as keys arrive in any
 * order and builds the object only after the closing brace is consumed. Writing emits both keys in
 * a fixed order.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Registration_NamespacesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Registration.Namespaces>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "aliases")

  private val listOfUserAdapter: JsonAdapter<List<Registration.User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Registration.User::class.java),
      emptySet(), "users")

  private val listOfAliasesAdapter: JsonAdapter<List<Registration.Aliases>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Registration.Aliases::class.java),
      emptySet(), "aliases")

  override fun fromJson(reader: JsonReader): Registration.Namespaces {
    var users: List<Registration.User>? = null
    var aliases: List<Registration.Aliases>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for users, 1 for aliases and -1 for any other key, so in
      // {"users":[],"x":1} the x pair is skipped and reading goes on.
      when (reader.selectName(options)) {
        0 -> users = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)
        1 -> aliases = listOfAliasesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliases",
            "aliases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already failed above with unexpectedNull, so a null here means the
    // key never appeared; {"users":[]} therefore fails with missingProperty for aliases.
    return Registration.Namespaces(
        users = users ?: throw Util.missingProperty("users", "users", reader),
        aliases = aliases ?: throw Util.missingProperty("aliases", "aliases", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Registration.Namespaces?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfUserAdapter.toJson(writer, value_.users)
    writer.name("aliases")
    listOfAliasesAdapter.toJson(writer, value_.aliases)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Registration.Namespaces").append(')') }
}
