package app.realm3

import org.gallarel.android.sdk.internal.session.user.SearchUsersParams
import org.gallarel.android.sdk.internal.session.user.SearchUsersResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's user directory.
 */
internal interface UserStore {
    /** The users whose id or display name match the search term, at most the limit. */
    @POST("_matrix/client/r0/user_directory/search")
    suspend fun searchUsers(@Body body: SearchUsersParams): SearchUsersResponse
}
