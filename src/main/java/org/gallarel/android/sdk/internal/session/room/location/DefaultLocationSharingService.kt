package org.gallarel.android.sdk.internal.session.room.location

import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.room.location.LocationSharingService
import org.gallarel.android.sdk.api.session.room.model.message.LocationAsset
import org.gallarel.android.sdk.api.session.room.model.message.LocationInfo
import org.gallarel.android.sdk.api.session.room.model.message.MessageLocationContent
import org.gallarel.android.sdk.api.session.room.send.SendService

/**
 * Shares locations in a room through its [sendService]: a place is a `m.location` message with its `geo:` URI, under
 * both the stable and the unstable keys.
 */
internal class DefaultLocationSharingService(
        private val sendService: SendService
) : LocationSharingService {

    override fun sendStaticLocation(latitude: Double, longitude: Double, uncertainty: Double?, isUserLocation: Boolean) {
        val geoUri = "geo:$latitude,$longitude" + (uncertainty?.let { ";u=$it" } ?: "")
        val body = "Location was shared at $geoUri"
        val info = LocationInfo(geoUri = geoUri)
        val asset = LocationAsset(type = if (isUserLocation) "m.self" else "m.pin")
        val now = System.currentTimeMillis()
        val content = MessageLocationContent(
                body = body,
                geoUri = geoUri,
                unstableLocationInfo = info,
                locationInfo = info,
                unstableLocationAssetTypeTimestamp = now,
                locationAssetTypeTimestamp = now,
                unstableLocationAssetTypeText = body,
                locationAssetTypeText = body,
                unstableLocationAsset = asset,
                locationAsset = asset
        )
        @Suppress("UNCHECKED_CAST")
        sendService.sendEvent("m.room.message", JsonAdapters.moshi.adapter(MessageLocationContent::class.java).toJsonValue(content) as Map<String, Any>)
    }
}
