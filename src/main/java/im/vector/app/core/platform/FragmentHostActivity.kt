/*
 * Builds the screen from the coordinator_fragment layout by hand. Then onCreate titles the
 * toolbar, registers the waiting view and calls initUiAndData, in that order.
 */
package im.vector.app.core.platform

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.CoordinatorFragmentBinding
import app.ui.binding.WaitingViewBinding
import com.fenlavel.chat.R

/**
 * A screen that hosts its content in one fragment container under a toolbar titled [titleRes]; subclasses put
 * their fragment in in [initUiAndData].
 */
abstract class FragmentHostActivity : VectorBaseActivity<CoordinatorFragmentBinding>() {

    abstract val titleRes: Int

    override fun getBinding(): CoordinatorFragmentBinding {
        // Inflated with no parent, so the binding is assembled from findViewById lookups of the
        // root's children.
        val root = layoutInflater.inflate(R.layout.coordinator_fragment, null, false) as CoordinatorLayout
        return CoordinatorFragmentBinding(
                root,
                root.findViewById(R.id.fragmentContainer),
                root.findViewById(R.id.coordinatorLayout),
                root.findViewById(R.id.toolbar),
                WaitingViewBinding.bind(root.findViewById(R.id.waiting_view))
        )
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = views.secondaryLayout

    /**
     * super.onCreate has already inflated the binding and set it as the content, so views is ready
     * for the toolbar and the waiting view below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.toolbar.setTitle(titleRes)
        setWaitingView(views.waitingView.waitingView)
        initUiAndData()
    }

    open fun initUiAndData() = Unit
}
