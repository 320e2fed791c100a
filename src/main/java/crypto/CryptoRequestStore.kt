package crypto

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

/** The server's encryption API, as the SDK graph's tasks take it: the SDK's `CryptoApi` implements it. */
internal interface CryptoRequestStore {
    /** Deletes the user's device [deviceId]; the body holds the user-interactive authentication's `auth`, once asked. */
    @HTTP(method = "DELETE", path = "_matrix/client/r0/devices/{deviceId}", hasBody = true)
    suspend fun deleteDevice(@Path("deviceId") deviceId: String, @Body body: Map<String, @JvmSuppressWildcards Any>)
}
