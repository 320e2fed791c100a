/*
 * Holds a Signal chat's uuid and phone number, both optional.
 */
package com.fenlavel.bridge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatId(
  val uuid: String? = null,
  val number: String? = null,
)
