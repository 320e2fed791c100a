/*
 * Describes another participant, with every field nullable and two of them renamed to JSON keys.
 */
package com.fenlavel.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherUser(
    val mxid: String? = null,
    val jid: String? = null,
    @Json(name = "displayname") val displayName: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
)
