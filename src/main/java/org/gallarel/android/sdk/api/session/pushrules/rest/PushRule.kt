package org.gallarel.android.sdk.api.session.pushrules.rest

import com.squareup.moshi.Json

/**
 * One of the server's push rules.
 */
data class PushRule(
        @Json(name = "rule_id") val ruleId: String,
        @Json(name = "enabled") val enabled: Boolean
)
