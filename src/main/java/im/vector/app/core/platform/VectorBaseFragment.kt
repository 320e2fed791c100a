/*
 * Base of the app's fragments, each hosted by a VectorBaseActivity. The activity's entry points
 * supply the navigator, the error describer and the view-model factory. The binding is created in
 * onCreateView and cleared in onDestroyView, and the menu provider is attached in onViewCreated.
 * Loading and failure calls drive the activity's waiting view and a snackbar, view events flow
 * from a VectorViewModel while the view lives, and debounced clicks share one timestamp across the
 * fragment.
 */
package im.vector.app.core.platform

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.EntryPoints
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.features.navigation.Navigator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of the app's fragments: inflates the fragment's view binding, which lives from onCreateView to onDestroyView,
 * and adds the fragment's menu to its activity when it is a [FragmentMenuHandler].
 */
abstract class VectorBaseFragment<VB : ViewBinding> : Fragment(), MavericksView {

    /**
     * The cast throws if the fragment is attached to another kind of activity or to none; lazy
     * keeps the first result, so read this only once attached.
     */
    val vectorBaseActivity: VectorBaseActivity<*> by lazy {
        activity as VectorBaseActivity<*>
    }

    /* ==========================================================================================
     * Navigator and other common objects
     * ========================================================================================== */

    val navigator: Navigator by lazy { vectorBaseActivity.singletonEntryPoint().provideNavigator() }

    protected val errorFormatter: ErrorDescriber by lazy { vectorBaseActivity.singletonEntryPoint().provideErrorFormatter() }

    /**
     * Read on first use from the hosting activity's Hilt component; both providers below share
     * this factory map.
     */
    private val viewModelFactory by lazy { EntryPoints.get(requireActivity(), ActivityEntryPoint::class.java).getViewModelFactoryMap() }

    /**
     * Scoped to this fragment, so its view models are cleared with it; the activity provider below
     * lets fragments of the same activity share theirs.
     */
    protected val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this, viewModelFactory) }

    protected val activityViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(requireActivity(), viewModelFactory) }

    /* ==========================================================================================
     * View
     * ========================================================================================== */

    private var _binding: VB? = null

    // This property is only valid between onCreateView and onDestroyView.
    protected val views: VB
        get() = _binding!!

    /**
     * Called once per view creation; the binding it returns becomes views until onDestroyView.
     */
    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /* ==========================================================================================
     * Life cycle
     * ========================================================================================== */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getBinding(inflater, container)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A FragmentMenuHandler whose getMenuRes returns -1 has no menu. The provider is tied to
        // the view lifecycle at RESUMED, so its items show only while the view is resumed and are
        // removed when the view is destroyed, and a recreated view does not add a second copy.
        if (this is FragmentMenuHandler && getMenuRes() != -1) {
            requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    override fun onDestroyView() {
        // From here until the next onCreateView, reading views throws.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Mavericks calls invalidate when observed state changes; screens that render state override
     * it.
     */
    override fun invalidate() = Unit

    /* ==========================================================================================
     * Menu
     * ========================================================================================== */

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // This cast holds because the provider is only added when the fragment is a
            // FragmentMenuHandler.
            val handler = this@VectorBaseFragment as FragmentMenuHandler
            menuInflater.inflate(handler.getMenuRes(), menu)
            handler.handlePostCreateMenu(menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            (this@VectorBaseFragment as FragmentMenuHandler).handlePrepareMenu(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return (this@VectorBaseFragment as FragmentMenuHandler).handleMenuItemSelected(menuItem)
        }
    }

    /**
     * Asks the activity to rebuild its menu, which runs onPrepareMenu again.
     */
    protected fun invalidateOptionsMenu() {
        requireActivity().invalidateOptionsMenu()
    }

    /* ==========================================================================================
     * Loading and errors
     * ========================================================================================== */

    protected open fun showLoading(message: CharSequence?) {
        vectorBaseActivity.showWaitingView()
    }

    /**
     * Hides the waiting view before the error shows, so a failure also ends any loading state.
     */
    protected open fun showFailure(throwable: Throwable) {
        vectorBaseActivity.hideWaitingView()
        showErrorInSnackbar(throwable)
    }

    protected fun showErrorInSnackbar(throwable: Throwable) {
        // Prefers the activity's coordinator layout, then the fragment's own view; with neither,
        // the error is not shown.
        val anchor = vectorBaseActivity.getCoordinatorLayout() ?: view ?: return
        Snackbar.make(anchor, errorFormatter.describe(throwable), Snackbar.LENGTH_SHORT).show()
    }

    /* ==========================================================================================
     * View events
     * ========================================================================================== */

    /**
     * Hands the view model's events to [observer] while the fragment's view exists.
     */
    protected fun <T> VectorViewModel<*, *, T>.observeViewEvents(observer: (T) -> Unit) {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed, so
        // call this once the view exists, when viewLifecycleOwner is available.
        viewEvents.stream()
                .onEach { observer(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /* ==========================================================================================
     * Clicks
     * ========================================================================================== */

    private var lastClickTime = 0L

    /**
     * Runs [onClicked] on a click, ignoring clicks that come less than [DEBOUNCE_DELAY_MILLIS] after the last one taken.
     */
    protected fun View.debouncedClicks(onClicked: () -> Unit) {
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // lastClickTime is shared by every debounced view of the fragment, and ignored clicks
            // don't move it: a click at 1000 ms is taken, one at 1200 ms is dropped (200 < 300),
            // and one at 1300 ms is taken again.
            if (now - lastClickTime >= DEBOUNCE_DELAY_MILLIS) {
                lastClickTime = now
                onClicked()
            }
        }
    }

    companion object {
        const val DEBOUNCE_DELAY_MILLIS = 300L
    }
}
