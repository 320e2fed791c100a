package org.gallarel.android.sdk.internal.session.user

import com.squareup.moshi.Json

/** The server's user directory: `app.realm3.UserStore`, the name the SDK graph gives it. */
internal typealias SearchUserAPI = app.realm3.UserStore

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
