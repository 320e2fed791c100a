/*
 * Retrofit calls to one sync GET endpoint in two forms: a streamed raw body through Call, or a
 * suspend call parsed into SyncResponse.
 */
package app.sync

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse

internal interface SyncApi {
    @GET("_matrix/client/r0/sync")
    @Streaming
    fun getSync(
        @QueryMap map: Map<String, String>,
        @Header("CONNECT_TIMEOUT") connectTimeOut: Long,
        @Header("READ_TIMEOUT") readTimeOut: Long,
        @Header("WRITE_TIMEOUT") writeTimeOut: Long
    ): Call<ResponseBody>

    @GET("_matrix/client/r0/sync")
    suspend fun getSyncSuspend(
        @QueryMap map: Map<String, String>,
        @Header("CONNECT_TIMEOUT") connectTimeOut: Long,
        @Header("READ_TIMEOUT") readTimeOut: Long,
        @Header("WRITE_TIMEOUT") writeTimeOut: Long
    ): SyncResponse
}
