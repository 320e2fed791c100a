package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json

/**
 * The answer to a sync request; [nextBatch] is the token the next sync starts from.
 */
data class SyncResponse(
        @Json(name = "next_batch") val nextBatch: String? = null
)
