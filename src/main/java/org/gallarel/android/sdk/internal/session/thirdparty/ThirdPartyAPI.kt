package org.gallarel.android.sdk.internal.session.thirdparty

import retrofit2.http.GET

internal interface ThirdPartyAPI {
    /** The third-party protocols the server bridges, by name, each with its description left as JSON. */
    @GET("_matrix/client/r0/thirdparty/protocols")
    suspend fun thirdPartyProtocols(): Map<String, @JvmSuppressWildcards Any>
}
