package org.gallarel.android.sdk.internal.auth

import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.internal.auth.data.LoginFlowResponse
import org.gallarel.android.sdk.internal.auth.data.PasswordLoginParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The chat server's login requests.
 */
internal interface AuthAPI {
    /** The ways the server lets one sign in. */
    @GET("_matrix/client/r0/login")
    suspend fun getLoginFlows(): LoginFlowResponse

    /** Signs in; the server answers with the new device's credentials. */
    @POST("_matrix/client/r0/login")
    suspend fun login(@Body loginParams: PasswordLoginParams): Credentials
}
