package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class representing a threepid association.
 */
@JsonClass(generateAdapter = true)
internal data class ThirdPartyIdentifier(
        /**
         * The medium of the third party identifier. "email" or "msisdn"
         */
        @Json(name = "medium") val medium: String? = null,

        /**
         * The third party identifier address.
         * It is an email or a phone number.
         */
        @Json(name = "address") val address: String? = null,

        /**
         * When this association was validated.
         */
        @Json(name = "validated_at") val validatedAt: Any? = null,

        /**
         * When this association was added.
         */
        @Json(name = "added_at") val addedAt: Any? = null
) {
    /**
     * The media listed here are not checked when parsing, so medium may hold any string or null.
     */
    companion object {
        val mediums = listOf("email", "msisdn")
    }
}
