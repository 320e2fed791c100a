package org.gallarel.android.sdk.internal.session.pushers

import org.gallarel.android.sdk.api.session.pushers.Pusher
import retrofit2.http.GET

internal interface PushersAPI {
    /** The account's pushers. */
    @GET("_matrix/client/r0/pushers")
    suspend fun getPushers(): GetPushersResponse
}

internal data class GetPushersResponse(val pushers: List<Pusher>? = null)
