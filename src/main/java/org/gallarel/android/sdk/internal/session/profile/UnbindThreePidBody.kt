package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id_server may be null. The adapter rejects a body where medium or address is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
internal data class UnbindThreePidBody(
        /**
         * The identity server to use to unbind the provided 3PID, without protocol.
         */
        @Json(name = "id_server")
        val identityServerUrlWithoutProtocol: String?,
        /**
         * The medium of the third-party identifier. Either "email" or "msisdn".
         */
        @Json(name = "medium")
        val medium: String,

        /**
         * The third-party identifier address to remove.
         */
        @Json(name = "address")
        val address: String
)
