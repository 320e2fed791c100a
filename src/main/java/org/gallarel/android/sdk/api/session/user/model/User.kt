package org.gallarel.android.sdk.api.session.user.model

/**
 * A user, with the name and avatar shown for them when they have set them.
 */
data class User(
        val userId: String,
        val displayName: String? = null,
        val avatarUrl: String? = null
)
