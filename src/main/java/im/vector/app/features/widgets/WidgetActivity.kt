package im.vector.app.features.widgets

import app.ui.binding.ActivitySimpleBinding
import im.vector.app.features.settings.VectorPreferences

/**
 * The screen of a room's widget.
 */
class WidgetActivity : Hilt_WidgetActivity<ActivitySimpleBinding>() {

    lateinit var vectorPreferences: VectorPreferences

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)
}
