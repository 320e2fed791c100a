package thirdparty

import retrofit2.http.GET

/** The chat server's third-party API. */
internal interface ThirdPartyStore {
    /** The third-party protocols the server bridges, by name, each with its description left as JSON. */
    @GET("_matrix/client/r0/thirdparty/protocols")
    suspend fun thirdPartyProtocols(): Map<String, @JvmSuppressWildcards Any>
}
