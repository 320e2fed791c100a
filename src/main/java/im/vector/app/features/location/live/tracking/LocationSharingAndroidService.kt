package im.vector.app.features.location.live.tracking

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.location.LocationTracker
import im.vector.app.features.location.live.GetLiveLocationShareSummaryUseCase
import im.vector.app.features.redaction.CheckIfEventIsRedactedUseCase

/**
 * The service that sends the device's location to the rooms the user shares a live location with.
 */
class LocationSharingAndroidService : Hilt_LocationSharingAndroidService() {

    lateinit var liveLocationNotificationBuilder: LiveLocationNotificationBuilder
    lateinit var locationTracker: LocationTracker
    lateinit var activeSessionHolder: ActiveSessionHolder
    lateinit var getLiveLocationShareSummaryUseCase: GetLiveLocationShareSummaryUseCase
    lateinit var checkIfEventIsRedactedUseCase: CheckIfEventIsRedactedUseCase
}
