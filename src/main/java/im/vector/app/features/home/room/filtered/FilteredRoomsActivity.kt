package im.vector.app.features.home.room.filtered

import app.ui.binding.ActivitySimpleBinding

/**
 * The rooms whose names match a filter.
 */
class FilteredRoomsActivity : Hilt_FilteredRoomsActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
