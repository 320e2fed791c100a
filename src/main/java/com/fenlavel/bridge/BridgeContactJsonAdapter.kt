/*
 * Converts BridgeContact to and from JSON objects, handing each property to a Moshi adapter built
 * once per adapter instance. fromJson accepts keys in any order and clears one mask bit for each
 * key it reads. If every key was read, it calls the primary constructor directly. Otherwise it
 * passes the mask to the defaults constructor so that absent properties take their declared
 * defaults. toJson visits all eight properties in a fixed order.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
public class BridgeContactJsonAdapter(moshi: Moshi) : JsonAdapter<BridgeContact>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bridge", "room_id",
      "just_created", "id", "contact_info", "other_user", "chat_id", "guid")

  private val bridgeAdapter: JsonAdapter<Bridge?> = moshi.adapter(Bridge::class.java, emptySet(),
      "bridge")

  /**
   * A single String adapter reads and writes roomId, id and guid.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  /**
   * javaObjectType requests the boxed Boolean so that a null value can be carried.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "justCreated")

  private val infoAdapter: JsonAdapter<Info?> = moshi.adapter(Info::class.java, emptySet(), "info")

  private val otherUserAdapter: JsonAdapter<OtherUser?> = moshi.adapter(OtherUser::class.java,
      emptySet(), "otherUser")

  private val chatIdAdapter: JsonAdapter<ChatId?> = moshi.adapter(ChatId::class.java, emptySet(),
      "chatId")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later calls skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<BridgeContact>? = null

  public override fun fromJson(reader: JsonReader): BridgeContact {
    // Starts with all bits set, and bit i is cleared when option i is read. For example, reading
    // only room_id and guid leaves -1 and not 2 and not 128, which is 0xFFFFFF7D.
    var mask = -1
    reader.beginObject()
    var bridge: Bridge? = null
    var roomId: String? = null
    var justCreated: Boolean? = null
    var id: String? = null
    var info: Info? = null
    var otherUser: OtherUser? = null
    var chatId: ChatId? = null
    var guid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value of an unrecognised key, including any nested object or array.
          reader.skipValue()
        }
        0 -> {
          bridge = bridgeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          roomId = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          justCreated = booleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          info = infoAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          otherUser = otherUserAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          chatId = chatIdAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          guid = stringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
      }
    }
    reader.endObject()
    // The low eight bits are all zero only when every key appeared at least once. A repeated key
    // overwrites the earlier value and leaves its bit cleared.
    if (mask == 0xffffff00.toInt()) {
      // All parameters present in the constructor's signature.
      return BridgeContact(bridge, roomId, justCreated, id, info, otherUser, chatId, guid)
    }
    // Reflectively invoke the synthetic defaults constructor.
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // Parameter types are the eight properties in declaration order, followed by the int mask
      // and the marker.
      localConstructor = BridgeContact::class.java.getDeclaredConstructor(Bridge::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Info::class.java, OtherUser::class.java, ChatId::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    // Set bits in the mask mark which arguments the constructor replaces with their declared
    // defaults.
    return localConstructor.newInstance(bridge, roomId, justCreated, id, info, otherUser, chatId,
        guid, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: BridgeContact?) {
    // A null contact is rejected here, so callers must wrap this adapter with nullSafe to write
    // nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bridge")
    bridgeAdapter.toJson(writer, value_.bridge)
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("just_created")
    booleanAdapter.toJson(writer, value_.justCreated)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("contact_info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("other_user")
    otherUserAdapter.toJson(writer, value_.otherUser)
    writer.name("chat_id")
    chatIdAdapter.toJson(writer, value_.chatId)
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BridgeContact)"
}
