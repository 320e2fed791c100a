package im.vector.app.features.location

import app.ui.binding.ActivityLocationSharingBinding

/**
 * The screen that shares a location in a room.
 */
class LocationSharingActivity : Hilt_LocationSharingActivity<ActivityLocationSharingBinding>() {

    override fun getBinding() = ActivityLocationSharingBinding.inflate(layoutInflater)
}
