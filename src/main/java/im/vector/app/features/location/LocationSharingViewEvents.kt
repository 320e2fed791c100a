package im.vector.app.features.location

/**
 * What the location sharing screen is told once: the location was sent (close), or no place is known, or the live location service is to share it.
 */
sealed class LocationSharingViewEvents {
    object Close : LocationSharingViewEvents()
    object LocationNotAvailableError : LocationSharingViewEvents()
    data class StartLiveLocationService(val sessionId: String, val roomId: String, val durationMillis: Long) : LocationSharingViewEvents()
}
