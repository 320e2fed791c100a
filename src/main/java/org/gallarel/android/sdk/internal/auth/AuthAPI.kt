package org.gallarel.android.sdk.internal.auth

import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.internal.auth.data.LoginFlowResponse
import org.gallarel.android.sdk.internal.auth.data.PasswordLoginParams
import org.gallarel.android.sdk.internal.auth.registration.RegistrationParams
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

    /** Signs in with a login token (`m.login.token`). */
    @POST("_matrix/client/r0/login")
    suspend fun loginWithToken(@Body params: Map<String, @JvmSuppressWildcards Any>): Credentials

    /** Signs up; while stages are missing the server answers 401 with its flows. */
    @POST("_matrix/client/r0/register")
    suspend fun register(@Body registrationParams: RegistrationParams): Credentials

    /** Asks the server to mail a link that confirms the address of a sign-up's e-mail stage; it answers with the link's `sid`. */
    @POST("_matrix/client/r0/register/email/requestToken")
    suspend fun registerAddEmail(@Body params: Map<String, @JvmSuppressWildcards Any>): Map<String, String>

    /** Asks the server to mail a link that confirms the address of a password reset; it answers with the link's `sid`. */
    @POST("_matrix/client/r0/account/password/email/requestToken")
    suspend fun resetPassword(@Body params: Map<String, @JvmSuppressWildcards Any>): Map<String, String>

    /** Sets the new password once the address is confirmed (the auth names the confirmed `sid`). */
    @POST("_matrix/client/r0/account/password")
    suspend fun resetPasswordMailConfirmed(@Body params: Map<String, @JvmSuppressWildcards Any>): Map<String, @JvmSuppressWildcards Any>
}
