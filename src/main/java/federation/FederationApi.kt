package federation

import com.squareup.moshi.Json
import retrofit2.http.GET

/**
 * The server's federation API, asked on the server's address.
 */
interface FederationApi {
    /** The name and version of the server's software. */
    @GET("_matrix/federation/v1/version")
    suspend fun getVersion(): FederationGetVersionResult
}

data class FederationGetVersionResult(@Json(name = "server") val server: FederationGetVersionServer? = null)

data class FederationGetVersionServer(@Json(name = "name") val name: String? = null, @Json(name = "version") val version: String? = null)
