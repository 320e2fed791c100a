/*
 * Retrofit declaration of a suspending POST that requests an OpenID token for a user and sends a
 * free-form JSON body.
 */
package openid

import org.gallarel.android.sdk.api.session.openid.OpenIdToken
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface OpenIdApi {
    @POST("_matrix/client/r0/user/{userId}/openid/request_token")
    suspend fun requestOpenIdToken(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): OpenIdToken
}
