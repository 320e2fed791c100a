/*
 * Converts MessageNoticeContent to and from JSON through Moshi, with one adapter per value type
 * fetched once from the Moshi instance. fromJson reads keys by their position in a fixed option
 * table and tracks in a bit mask which of the seven optional properties appeared. After the object
 * ends, it builds the instance through the primary constructor if all seven were present, or
 * through a cached reflective defaults constructor otherwise. Unlike the location adapter, msgtype
 * here has no default and must be present. toJson writes all nine keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessageNoticeContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageNoticeContent>() {
  /**
   * Branch numbers in fromJson are positions in this list, so any change of order here must be
   * mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "format", "formatted_body", "m.relates_to",
      "com.fenlavel.origin_client_ts", "com.fenlavel.origin_client_type",
      "com.fenlavel.origin_client_version", "m.new_content")

  private val msgTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType")

  /**
   * Shared by format, formatted_body, origin_client_type and origin_client_version.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "format")

  private val relatesToAdapter: JsonAdapter<RelationDefaultContent?> =
      moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

  private val clientTimestampAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "clientTimestamp")

  private val newContentAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(),
          "newContent")

  /**
   * Holds the defaults constructor once it has been found; volatile so that other threads see a
   * stored handle.
   */
  @Volatile
  private var constructorRef: Constructor<MessageNoticeContent>? = null

  override fun fromJson(reader: JsonReader): MessageNoticeContent {
    var msgType: String? = null
    var body: String? = null
    var format: String? = null
    var formattedBody: String? = null
    var relatesTo: RelationDefaultContent? = null
    var clientTimestamp: Long? = null
    var clientType: String? = null
    var clientVersion: String? = null
    var newContent: Map<String, Any>? = null
    // Starts with all bits set. Bit n matches constructor parameter n and is cleared when that key
    // is read, so set bits mean use the default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // msgtype and body are required and have no defaults: a JSON null fails here, their bits 0
        // and 1 are never cleared, and absence is caught after the loop.
        0 -> {
          // msgtype
          msgType = msgTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
        }
        1 -> {
          // body
          body = msgTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("body", "body", reader)
        }
        2 -> {
          // format
          format = stringAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null replaces
          // the default; a repeated key keeps the last value.
          mask = mask and (4.inv())
        }
        3 -> {
          // formatted_body
          formattedBody = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          // m.relates_to
          relatesTo = relatesToAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          // com.fenlavel.origin_client_ts
          clientTimestamp = clientTimestampAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          // com.fenlavel.origin_client_type
          clientType = stringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          // com.fenlavel.origin_client_version
          clientVersion = stringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          // m.new_content
          newContent = newContentAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
      }
    }
    reader.endObject()
    // 0xFFFFFE03 has bits 2 through 8 clear, which is reached only when all seven optional keys
    // were read. For example, an object holding only msgtype, body and format ends at 0xFFFFFFFB,
    // so bits 3 to 8 stay set and formattedBody through newContent get their defaults below.
    if (mask == 0xFFFFFE03.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MessageNoticeContent(
          msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body ?: throw Util.missingProperty("body", "body", reader),
          format,
          formattedBody,
          relatesTo,
          clientTimestamp,
          clientType,
          clientVersion,
          newContent,
      )
    }
    // Kotlin's defaults constructor takes the nine properties, then the int mask and a marker
    // passed as null.
    val localConstructor: Constructor<MessageNoticeContent> = this.constructorRef ?:
        MessageNoticeContent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            RelationDefaultContent::class.java, Long::class.javaObjectType, String::class.java,
            String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
        body ?: throw Util.missingProperty("body", "body", reader),
        format,
        formattedBody,
        relatesTo,
        clientTimestamp,
        clientType,
        clientVersion,
        newContent,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageNoticeContent?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // All nine keys are written in options order, null values included; the writer's
    // serializeNulls setting decides whether those nulls reach the output.
    writer.name("msgtype")
    msgTypeAdapter.toJson(writer, value_.msgType)
    writer.name("body")
    msgTypeAdapter.toJson(writer, value_.body)
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("formatted_body")
    stringAdapter.toJson(writer, value_.formattedBody)
    writer.name("m.relates_to")
    relatesToAdapter.toJson(writer, value_.relatesTo)
    writer.name("com.fenlavel.origin_client_ts")
    clientTimestampAdapter.toJson(writer, value_.clientTimestamp)
    writer.name("com.fenlavel.origin_client_type")
    stringAdapter.toJson(writer, value_.clientType)
    writer.name("com.fenlavel.origin_client_version")
    stringAdapter.toJson(writer, value_.clientVersion)
    writer.name("m.new_content")
    newContentAdapter.toJson(writer, value_.newContent)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MessageNoticeContent)"
}
