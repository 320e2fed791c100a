/*
 * A Retrofit interface with one suspend PUT call that sets a user's presence status on the chat
 * server.
 */
package presence

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The chat server's presence endpoints.
 */
interface PresenceStore {
    @PUT("_matrix/client/r0/presence/{userId}/status")
    suspend fun setPresence(
            @Path("userId") userId: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>
    )
}
