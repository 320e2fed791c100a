package im.vector.app.features.location

/**
 * The location sharing settings the app is built with: the key of the map tile service.
 */
data class LocationSharingConfig(
        val mapTilerKey: String
)
