package org.gallarel.android.sdk.api.failure

import com.squareup.moshi.Json

/**
 * The error object a chat server sends in the body of a failed request.
 */
data class MatrixError(
        @Json(name = "errcode") val code: String,
        @Json(name = "error") val message: String,
        @Json(name = "soft_logout") val isSoftLogout: Boolean? = null,
        @Json(name = "retry_after_ms") val retryAfterMillis: Long? = null
) {
    companion object {
        const val M_UNKNOWN_TOKEN = "M_UNKNOWN_TOKEN"
        const val M_LIMIT_EXCEEDED = "M_LIMIT_EXCEEDED"
    }
}
