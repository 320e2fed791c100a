package org.gallarel.android.sdk.internal.session.pushers.gateway

import com.squareup.moshi.Json

/**
 * What is sent to a push gateway to have it push [notification] to its devices.
 */
data class PushGatewayNotifyBody(
        @Json(name = "notification") val notification: PushGatewayNotification
)

data class PushGatewayNotification(
        @Json(name = "event_id") val eventId: String,
        @Json(name = "devices") val devices: List<PushGatewayDevice>
)

data class PushGatewayDevice(
        @Json(name = "app_id") val appId: String,
        @Json(name = "pushkey") val pushKey: String
)
