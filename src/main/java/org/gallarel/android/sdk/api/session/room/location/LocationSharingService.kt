package org.gallarel.android.sdk.api.session.room.location

/**
 * Shares locations in a room.
 */
interface LocationSharingService {
    /**
     * Sends the place at [latitude], [longitude] (within [uncertainty] metres, when known) to the room as a location
     * message; [isUserLocation] tells whether it is where the user is or a place the user pinned.
     */
    fun sendStaticLocation(latitude: Double, longitude: Double, uncertainty: Double?, isUserLocation: Boolean)
}
