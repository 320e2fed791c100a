/*
 * Holds one optional session string, read from the JSON key session.
 */
package com.fenlavel.sms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsAccountData(
    @Json(name = "session")
    val session: String?
)
