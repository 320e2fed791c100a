package im.vector.app.features.usercode

import app.ui.binding.ActivitySimpleBinding

/**
 * Hosts the user code screens.
 */
class UserCodeActivity : Hilt_UserCodeActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
