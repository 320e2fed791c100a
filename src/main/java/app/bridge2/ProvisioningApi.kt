package app.bridge2

import com.fenlavel.bridge.BridgeContact
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The provisioning APIs of the user's Telegram, WhatsApp and Signal bridges, each under its bridge's path on the
 * user's bridge host: find the contact behind a phone number, and open a direct chat with it. The bridge
 * authorizes each call with the user's bridge login token.
 */
interface ProvisioningApi {
    @GET("telegram/_matrix/provision/v1/user/{username}/resolve_identifier/{identifier}")
    fun resolveTelegramIdentifier(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Path("identifier") identifier: String,
    ): Call<BridgeContact>

    @POST("telegram/_matrix/provision/v1/user/{username}/pm/{identifier}")
    fun createTelegramPm(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Path("identifier") identifier: String,
        @Body body: String,
    ): Call<BridgeContact>

    @GET("whatsapp/_matrix/provision/v1/resolve_identifier/{phone}")
    fun resolveWhatsappIdentifier(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String,
        @Query("user_id") userId: String,
    ): Call<BridgeContact>

    @POST("whatsapp/_matrix/provision/v1/pm/{phone}")
    fun createWhatsappPm(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String,
        @Query("user_id") userId: String,
        @Body body: String,
    ): Call<BridgeContact>

    @GET("signal/_matrix/provision/v2/resolve_identifier/{phone}")
    fun resolveSignalIdentifier(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String,
        @Query("user_id") userId: String,
    ): Call<BridgeContact>

    @POST("signal/_matrix/provision/v2/pm/{phone}")
    fun createSignalPm(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String,
        @Query("user_id") userId: String,
        @Body body: String,
    ): Call<BridgeContact>
}
