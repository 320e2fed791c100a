package org.gallarel.android.sdk.api.session.space

/**
 * A room of the space type, seen as a space.
 */
interface Space {
    val spaceId: String

    /**
     * Brings the space up to date. Its summary is read from the store that each sync fills, so there is nothing
     * to fetch ahead of the next sync.
     */
    suspend fun refreshSession()
}
