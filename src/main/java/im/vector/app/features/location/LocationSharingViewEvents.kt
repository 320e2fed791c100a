package im.vector.app.features.location

/**
 * What the location sharing screen is told once: the location was sent (close), or no place is known.
 */
sealed class LocationSharingViewEvents {
    object Close : LocationSharingViewEvents()
    object LocationNotAvailableError : LocationSharingViewEvents()
}
