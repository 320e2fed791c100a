package signout

import retrofit2.http.POST

/**
 * The server's sign-out: the session's access token is refused from then on.
 */
internal interface SignOutApi {
    @POST("_matrix/client/r0/logout")
    suspend fun signOut(): Map<String, @JvmSuppressWildcards Any>
}
