/*
 * Holds one contact record as read from or written to JSON. Keys such as room_id and contact_info
 * map onto nullable properties that all default to null.
 */
package com.fenlavel.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgeContact(
    var bridge: Bridge? = null,
    @Json(name = "room_id")
    val roomId: String? = null,
    @Json(name = "just_created")
    val justCreated: Boolean? = null,
    val id: String? = null,
    @Json(name = "contact_info")
    var info: Info? = null,
    @Json(name = "other_user")
    val otherUser: OtherUser? = null,
    @Json(name = "chat_id")
    val chatId: ChatId? = null,
    val guid: String? = null
)
