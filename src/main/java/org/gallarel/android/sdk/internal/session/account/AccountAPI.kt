package org.gallarel.android.sdk.internal.session.account

import retrofit2.http.Body
import retrofit2.http.POST

/** The chat server's account requests. */
internal interface AccountAPI {
    /** Changes the password; without a completed `auth` the server answers 401 with its stages and a session. */
    @POST("_matrix/client/r0/account/password")
    suspend fun changePassword(@Body params: Map<String, @JvmSuppressWildcards Any>)
}
