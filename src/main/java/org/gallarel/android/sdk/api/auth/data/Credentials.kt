package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.Json

/**
 * What the chat server answers to a login: the user, the token to send with each request and the
 * device.
 */
data class Credentials(
        @Json(name = "user_id") val userId: String,
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "device_id") val deviceId: String?
)
