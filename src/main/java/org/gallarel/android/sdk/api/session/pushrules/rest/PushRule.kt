package org.gallarel.android.sdk.api.session.pushrules.rest

import com.squareup.moshi.Json

/**
 * One of the server's push rules.
 */
data class PushRule(
        @Json(name = "rule_id") val ruleId: String,
        @Json(name = "enabled") val enabled: Boolean,
        /** What to do for an event the rule matches: "notify", "dont_notify", or a tweak ({"set_tweak": "sound", ...}). */
        @Json(name = "actions") val actions: List<Any> = emptyList()
)
