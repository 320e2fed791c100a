package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The identity server's answer to a hash details request: the pepper and the hash algorithms it
 * accepts for lookups.
 */
@JsonClass(generateAdapter = true)
data class IdentityHashDetailResponse(
        @Json(name = "lookup_pepper") val pepper: String,
        @Json(name = "algorithms") val algorithms: List<String>
)
