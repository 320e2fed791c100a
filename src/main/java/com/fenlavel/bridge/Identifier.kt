/*
 * Holds a required identifier string and an optional display name for JSON.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identifier(
    val identifier: String,
    val displayname: String? = null,
)
