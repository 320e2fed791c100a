package im.vector.app.features.location.live.map

import app.ui.binding.ActivityLocationSharingBinding

/**
 * The screen of a room's live location map.
 */
class LiveLocationMapViewActivity : Hilt_LiveLocationMapViewActivity<ActivityLocationSharingBinding>() {

    override fun getBinding() = ActivityLocationSharingBinding.inflate(layoutInflater)
}
