package im.vector.app.features.location.live.map

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider

/**
 * Maps the live location shares of a room to what the live location map shows: each user's pin.
 */
class UserLiveLocationViewStateMapper(
        private val locationPinProvider: LocationPinProvider,
        private val activeSessionHolder: ActiveSessionHolder
)
