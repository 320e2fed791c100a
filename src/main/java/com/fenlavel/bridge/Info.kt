/*
 * Describes a user profile whose five fields are all nullable, with avatarUrl read from the
 * avatar_url key.
 */
package com.fenlavel.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Info(
    val name: String? = null,
    val username: String? = null,
    val phone: String? = null,
    val is_bot: Boolean? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
)
