package org.gallarel.android.sdk.api.session.profile

/**
 * The profile of the session's user on the server.
 */
interface ProfileService {
    /** The display name of [userId], or null when it has none. */
    suspend fun getDisplayName(userId: String): String?

    /** Sets the display name of [userId] on the server. */
    suspend fun setDisplayName(userId: String, newDisplayName: String)

    /** Uploads the image at [newAvatarUri] (named [fileName]) and makes it the avatar of [userId] on the server. */
    suspend fun updateAvatar(userId: String, newAvatarUri: android.net.Uri, fileName: String)
}
