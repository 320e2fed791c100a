/*
 * Declares Retrofit PUT calls that store a Matrix user's account data, either for the whole
 * account or for one room; the type path segment names the data and the body becomes its content.
 */
package app.account.data

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountDataApi {
    @PUT("_matrix/client/r0/user/{userId}/account_data/{type}")
    suspend fun setAccountData(
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Body body: Any,
    )

    @PUT("_matrix/client/r0/user/{userId}/rooms/{roomId}/account_data/{type}")
    suspend fun setRoomAccountData(
        @Path("userId") userId: String,
        @Path("roomId") roomId: String,
        @Path("type") type: String,
        @Body body: Any,
    )
}
