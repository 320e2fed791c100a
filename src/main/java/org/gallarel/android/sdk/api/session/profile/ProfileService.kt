package org.gallarel.android.sdk.api.session.profile

/**
 * The profile of the session's user on the server.
 */
interface ProfileService {
    /** Sets the display name of [userId] on the server. */
    suspend fun setDisplayName(userId: String, newDisplayName: String)
}
