/*
 * Moshi generates this body's adapter; the annotations give the snake_case JSON names, and auth
 * may stay null.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeAddThreePidBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "sid") val sid: String,
        @Json(name = "auth") val auth: Map<String, Any>? = null
)
