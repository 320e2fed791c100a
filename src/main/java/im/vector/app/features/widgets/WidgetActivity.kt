/*
 * Shows a widget screen. On first creation it puts WidgetFragment in the container with the
 * WidgetArgs from the intent. It keeps the window title equal to the widget name in
 * WidgetViewState. newIntent stores the args under Mavericks.KEY_ARG, where both this code and the
 * view model's argument lookup find them.
 */
package im.vector.app.features.widgets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import im.vector.app.core.extensions.replaceFragment
import im.vector.app.features.settings.VectorPreferences

/**
 * The screen of a room's widget: hosts the widget's page, titled with the widget's name.
 */
class WidgetActivity : Hilt_WidgetActivity<ActivitySimpleBinding>(), MavericksView {

    lateinit var vectorPreferences: VectorPreferences

    private val viewModel: WidgetViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second page.
        if (isFirstCreation()) {
            replaceFragment(views.fragmentContainer, WidgetFragment::class.java, intent.getParcelableExtra<WidgetArgs>(Mavericks.KEY_ARG))
        }
        viewModel.onEach(WidgetViewState::widgetName) { name -> title = name }
    }

    override fun invalidate() = Unit

    companion object {
        fun newIntent(context: Context, args: WidgetArgs): Intent {
            return Intent(context, WidgetActivity::class.java).putExtra(Mavericks.KEY_ARG, args)
        }
    }
}
