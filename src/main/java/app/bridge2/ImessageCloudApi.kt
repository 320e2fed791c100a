package app.bridge2

import com.fenlavel.bridge.BridgeContact
import com.fenlavel.bridge.Identifier
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The iMessage bridge's provisioning API on its server, for the user [username]'s bridge: find the
 * contact behind an identifier, and open a direct chat with it. Calls carry the user's chat access token.
 */
interface ImessageCloudApi {
    @POST("imessagecloud/{username}/resolve_identifier")
    fun resolveIdentifier(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Body identifier: Identifier,
    ): Call<BridgeContact>

    @POST("imessagecloud/{username}/start_dm")
    fun startDm(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Body identifier: Identifier,
    ): Call<BridgeContact>
}
