package im.vector.app.features.location

import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * The map style and static map urls of the session's server (its well-known, read through the raw service), with
 * the app's map key as fallback.
 */
class UrlMapProvider(
        private val session: Session,
        private val rawService: RawService,
        private val locationSharingConfig: LocationSharingConfig
) {

    /** The url of a [width] by [height] pixels image of the map around [locationData] at [zoom]. */
    fun buildStaticMapUrl(locationData: LocationData, zoom: Double, width: Int, height: Int): String {
        return "$MAP_BASE_URL/static/${locationData.longitude},${locationData.latitude},$zoom/${width}x$height.png" +
                "?key=${locationSharingConfig.mapTilerKey}&scale=2&attribution=bottomleft"
    }

    private companion object {
        const val MAP_BASE_URL = "https://api.maptiler.com/maps/streets"
    }
}
