package im.vector.app.features.home.room.detail.search

import app.ui.binding.ActivitySimpleBinding

/**
 * The search in a room's messages.
 */
class SearchActivity : Hilt_SearchActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
