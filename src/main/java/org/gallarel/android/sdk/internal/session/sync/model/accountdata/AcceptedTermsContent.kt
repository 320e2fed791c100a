package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.Json

/**
 * The URLs of the terms the user has accepted.
 */
data class AcceptedTermsContent(
        @Json(name = "accepted") val acceptedTerms: List<String> = emptyList()
)
