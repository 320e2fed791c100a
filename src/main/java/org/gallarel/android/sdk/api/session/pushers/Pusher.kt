package org.gallarel.android.sdk.api.session.pushers

import com.squareup.moshi.Json

/** One pusher of the account: its key at the gateway, its kind ("http" for a push gateway), its app and the device that set it. */
data class Pusher(
        @Json(name = "pushkey") val pushKey: String,
        @Json(name = "kind") val kind: String,
        @Json(name = "app_id") val appId: String,
        @Json(name = "data") val data: PusherData,
        @Json(name = "org.matrix.msc3881.device_id") val deviceId: String? = null
)

/** Where an http pusher sends its pushes. */
data class PusherData(
        @Json(name = "url") val url: String? = null
)
