/*
 * Hosts a room's threads in the simple activity layout, whose coordinator layout it hands to its
 * base class.
 */
package im.vector.app.features.home.room.threads

import app.ui.binding.ActivitySimpleBinding
import im.vector.app.features.home.AvatarRenderer

/**
 * The threads of a room.
 */
class ThreadsActivity : Hilt_ThreadsActivity<ActivitySimpleBinding>() {

    lateinit var avatarRenderer: AvatarRenderer

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
