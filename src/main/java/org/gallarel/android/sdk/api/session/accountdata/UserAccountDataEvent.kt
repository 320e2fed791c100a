package org.gallarel.android.sdk.api.session.accountdata

/**
 * One entry of the user's account data: its type and its JSON content.
 */
data class UserAccountDataEvent(
        val type: String,
        val content: Map<String, Any>
)
