package org.gallarel.android.sdk.internal.session.user

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's user directory.
 */
internal interface SearchUserAPI {
    /** The users whose id or display name match the search term, at most the limit. */
    @POST("_matrix/client/r0/user_directory/search")
    suspend fun searchUsers(@Body body: SearchUsersParams): SearchUsersResponse
}

internal data class SearchUsersParams(
        @Json(name = "search_term") val searchTerm: String,
        @Json(name = "limit") val limit: Int
)

/** The users found; [limited] when the limit cut the results short. */
internal data class SearchUsersResponse(
        @Json(name = "limited") val limited: Boolean = false,
        @Json(name = "results") val users: List<SearchUser> = emptyList()
)

internal data class SearchUser(
        @Json(name = "user_id") val userId: String,
        @Json(name = "display_name") val displayName: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null
)
