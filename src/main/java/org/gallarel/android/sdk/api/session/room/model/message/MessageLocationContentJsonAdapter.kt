/*
 * Converts MessageLocationContent to and from a JSON object through Moshi, with one adapter per
 * value type fetched once from the Moshi instance. fromJson matches each key against a fixed
 * option table and stores its value in a local. It also uses an int bit mask to record which
 * defaultable properties were present. Once the object closes, it calls the primary constructor
 * directly if every defaultable key was seen; otherwise it calls a cached reflective defaults
 * constructor so that absent properties take their declared defaults. toJson writes all sixteen
 * keys in one fixed order.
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

/**
 * Reads and writes MessageLocationContent. Unstable keys (org.gallarel.msc3488.*,
 * org.gallarel.msc1767.text) and stable m.* keys are kept as separate properties, so both forms of
 * the same value round-trip.
 */
public class MessageLocationContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageLocationContent>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, and the when
   * branches in fromJson are keyed on those positions, so inserting or reordering a name here
   * shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "geo_uri", "m.relates_to",
      "com.fenlavel.origin_client_ts", "com.fenlavel.origin_client_type",
      "com.fenlavel.origin_client_version", "m.new_content", "org.gallarel.msc3488.location",
      "m.location", "org.gallarel.msc3488.ts", "m.ts", "org.gallarel.msc1767.text", "m.text",
      "org.gallarel.msc3488.asset", "m.asset")

  /**
   * Non-null String adapter, reused for msgtype, body and geo_uri in both directions; a JSON null
   * through these three fails in fromJson.
   */
  private val msgTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType")

  private val relatesToAdapter: JsonAdapter<RelationDefaultContent?> =
      moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

  /**
   * Shared by com.fenlavel.origin_client_ts, org.gallarel.msc3488.ts and m.ts.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "clientTimestamp")

  /**
   * Shared by origin_client_type, origin_client_version, org.gallarel.msc1767.text and m.text.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientType")

  /**
   * Values inside m.new_content keep Moshi's untyped forms, such as nested maps, lists and doubles
   * for numbers.
   */
  private val newContentAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(),
          "newContent")

  private val locationInfoAdapter: JsonAdapter<LocationInfo?> =
      moshi.adapter(LocationInfo::class.java, emptySet(), "unstableLocationInfo")

  private val locationAssetAdapter: JsonAdapter<LocationAsset?> =
      moshi.adapter(LocationAsset::class.java, emptySet(), "unstableLocationAsset")

  /**
   * Caches the reflective defaults constructor after first use; it is volatile so that a handle
   * stored by one thread is seen by others, and concurrent first calls each look up an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageLocationContent>? = null

  override fun fromJson(reader: JsonReader): MessageLocationContent {
    var msgType: String? = null
    var body: String? = null
    var geoUri: String? = null
    var relatesTo: RelationDefaultContent? = null
    var clientTimestamp: Long? = null
    var clientType: String? = null
    var clientVersion: String? = null
    var newContent: Map<String, Any>? = null
    var unstableLocationInfo: LocationInfo? = null
    var locationInfo: LocationInfo? = null
    var unstableLocationAssetTypeTimestamp: Long? = null
    var locationAssetTypeTimestamp: Long? = null
    var unstableLocationAssetTypeText: String? = null
    var locationAssetTypeText: String? = null
    var unstableLocationAsset: LocationAsset? = null
    var locationAsset: LocationAsset? = null
    // All bits start set. Bit n stands for constructor parameter n and is cleared when that key is
    // read, so a bit still set later means the parameter uses its declared default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped together with their whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // msgtype
          msgType = msgTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
          // msgtype is defaultable, so reading it clears bit 0; an explicit JSON null is rejected
          // just above instead.
          mask = mask and (1.inv())
        }
        // body and geo_uri clear no bit because they have no default; bits 1 and 2 stay set, and
        // absence is reported only after the loop by missingProperty.
        1 -> {
          // body
          body = msgTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("body", "body", reader)
        }
        2 -> {
          // geo_uri
          geoUri = msgTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("geoUri", "geo_uri", reader)
        }
        3 -> {
          // m.relates_to
          relatesTo = relatesToAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        // An explicit JSON null still clears the bit, so the property becomes null rather than its
        // default; a repeated key keeps the last value read.
        4 -> {
          // com.fenlavel.origin_client_ts
          clientTimestamp = longAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          // com.fenlavel.origin_client_type
          clientType = stringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          // com.fenlavel.origin_client_version
          clientVersion = stringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          // m.new_content
          newContent = newContentAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          // org.gallarel.msc3488.location
          unstableLocationInfo = locationInfoAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          // m.location
          locationInfo = locationInfoAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          // org.gallarel.msc3488.ts
          unstableLocationAssetTypeTimestamp = longAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          // m.ts
          locationAssetTypeTimestamp = longAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          // org.gallarel.msc1767.text
          unstableLocationAssetTypeText = stringAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        13 -> {
          // m.text
          locationAssetTypeText = stringAdapter.fromJson(reader)
          mask = mask and (8192.inv())
        }
        14 -> {
          // org.gallarel.msc3488.asset
          unstableLocationAsset = locationAssetAdapter.fromJson(reader)
          mask = mask and (16384.inv())
        }
        15 -> {
          // m.asset
          locationAsset = locationAssetAdapter.fromJson(reader)
          mask = mask and (32768.inv())
        }
      }
    }
    reader.endObject()
    // 0xFFFF0006 leaves only bits 1 and 2 (body, geo_uri) and the high bits set. That happens only
    // when msgtype and all thirteen optional keys were read. For example, an object with just
    // msgtype, body and geo_uri ends at 0xFFFFFFFE and takes the reflective path below.
    if (mask == 0xFFFF0006.toInt()) {
      // msgType cannot be null here, because bit 0 is cleared only after a non-null read.
      @Suppress("UNCHECKED_CAST")
      return MessageLocationContent(
          msgType as String,
          body ?: throw Util.missingProperty("body", "body", reader),
          geoUri ?: throw Util.missingProperty("geoUri", "geo_uri", reader),
          relatesTo,
          clientTimestamp,
          clientType,
          clientVersion,
          newContent,
          unstableLocationInfo,
          locationInfo,
          unstableLocationAssetTypeTimestamp,
          locationAssetTypeTimestamp,
          unstableLocationAssetTypeText,
          locationAssetTypeText,
          unstableLocationAsset,
          locationAsset)
    }
    // Kotlin's defaults constructor takes the sixteen properties, then the int mask and a marker;
    // it is looked up once and reused through constructorRef.
    val localConstructor: Constructor<MessageLocationContent> = this.constructorRef ?:
        MessageLocationContent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, RelationDefaultContent::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java, MutableMap::class.java,
            LocationInfo::class.java, LocationInfo::class.java, Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, String::class.java, LocationAsset::class.java,
            LocationAsset::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Passing mask makes the constructor substitute the default for each parameter whose bit is
    // still set. A missing msgtype travels as null and is replaced the same way, while body and
    // geo_uri are still checked here.
    return localConstructor.newInstance(
        msgType,
        body ?: throw Util.missingProperty("body", "body", reader),
        geoUri ?: throw Util.missingProperty("geoUri", "geo_uri", reader),
        relatesTo,
        clientTimestamp,
        clientType,
        clientVersion,
        newContent,
        unstableLocationInfo,
        locationInfo,
        unstableLocationAssetTypeTimestamp,
        locationAssetTypeTimestamp,
        unstableLocationAssetTypeText,
        locationAssetTypeText,
        unstableLocationAsset,
        locationAsset,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageLocationContent?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Every key is written in the same order as options, even when its value is null; whether
    // those nulls appear in the output depends on the writer's serializeNulls setting.
    writer.name("msgtype")
    msgTypeAdapter.toJson(writer, value_.msgType)
    writer.name("body")
    msgTypeAdapter.toJson(writer, value_.body)
    writer.name("geo_uri")
    msgTypeAdapter.toJson(writer, value_.geoUri)
    writer.name("m.relates_to")
    relatesToAdapter.toJson(writer, value_.relatesTo)
    writer.name("com.fenlavel.origin_client_ts")
    longAdapter.toJson(writer, value_.clientTimestamp)
    writer.name("com.fenlavel.origin_client_type")
    stringAdapter.toJson(writer, value_.clientType)
    writer.name("com.fenlavel.origin_client_version")
    stringAdapter.toJson(writer, value_.clientVersion)
    writer.name("m.new_content")
    newContentAdapter.toJson(writer, value_.newContent)
    writer.name("org.gallarel.msc3488.location")
    locationInfoAdapter.toJson(writer, value_.unstableLocationInfo)
    writer.name("m.location")
    locationInfoAdapter.toJson(writer, value_.locationInfo)
    writer.name("org.gallarel.msc3488.ts")
    longAdapter.toJson(writer, value_.unstableLocationAssetTypeTimestamp)
    writer.name("m.ts")
    longAdapter.toJson(writer, value_.locationAssetTypeTimestamp)
    writer.name("org.gallarel.msc1767.text")
    stringAdapter.toJson(writer, value_.unstableLocationAssetTypeText)
    writer.name("m.text")
    stringAdapter.toJson(writer, value_.locationAssetTypeText)
    writer.name("org.gallarel.msc3488.asset")
    locationAssetAdapter.toJson(writer, value_.unstableLocationAsset)
    writer.name("m.asset")
    locationAssetAdapter.toJson(writer, value_.locationAsset)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MessageLocationContent)"
}
