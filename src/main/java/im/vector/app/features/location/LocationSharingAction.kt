package im.vector.app.features.location

import im.vector.app.core.platform.VectorViewModelAction

sealed class LocationSharingAction : VectorViewModelAction {
    /** The location permission was granted: the user's place is followed. */
    object StartTracking : LocationSharingAction()

    /** The user shares where they are. */
    object CurrentUserLocationSharing : LocationSharingAction()

    /** The user shares where they are, live, for [durationMillis]. */
    data class StartLiveLocationSharing(val durationMillis: Long) : LocationSharingAction()
}
