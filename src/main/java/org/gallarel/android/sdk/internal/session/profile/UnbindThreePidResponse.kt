package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Json response of the unbind request.
 */
@JsonClass(generateAdapter = true)
internal data class UnbindThreePidResponse(
        @Json(name = "id_server_unbind_result")
        val idServerUnbindResult: String?
)
