package org.gallarel.android.sdk.internal.session.pushers

import org.gallarel.android.sdk.api.session.pushers.Pusher
import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.pushers.PusherData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PushersAPI {
    /** The account's pushers. */
    @GET("_matrix/client/r0/pushers")
    suspend fun getPushers(): GetPushersResponse

    /** Sets (adds or replaces) a pusher of the account. */
    @POST("_matrix/client/r0/pushers/set")
    suspend fun setPusher(@Body pusher: SetPusherBody)
}

/** A pusher as set at the server, with the names the app and the device show there. */
internal data class SetPusherBody(
        @Json(name = "pushkey") val pushKey: String,
        @Json(name = "kind") val kind: String,
        @Json(name = "app_id") val appId: String,
        @Json(name = "app_display_name") val appDisplayName: String,
        @Json(name = "device_display_name") val deviceDisplayName: String,
        @Json(name = "lang") val lang: String,
        @Json(name = "data") val data: PusherData
)

internal data class GetPushersResponse(val pushers: List<Pusher>? = null)
