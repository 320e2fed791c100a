package im.vector.app.features.media

import app.ui.binding.ActivitySimpleBinding
import im.vector.app.core.di.ActiveSessionHolder

/**
 * The screen that shows one image in full, such as an avatar.
 */
class BigImageViewerActivity : Hilt_BigImageViewerActivity<ActivitySimpleBinding>() {

    lateinit var sessionHolder: ActiveSessionHolder

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)
}
