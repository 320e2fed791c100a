package im.vector.app.core.platform

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.ActivitySimpleBinding

/**
 * A screen that hosts its content in a single fragment container, with a waiting view over it.
 */
abstract class BaseActivity : VectorBaseActivity<ActivitySimpleBinding>() {

    override fun getBinding(): ActivitySimpleBinding = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout(): CoordinatorLayout = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
    }
}
