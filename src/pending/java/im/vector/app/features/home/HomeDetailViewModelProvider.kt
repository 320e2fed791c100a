/*
 * Acts as the builder function a delegate calls with a state factory, asking
 * MavericksViewModelProvider for the HomeDetailViewState view model that belongs to this fragment.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider

/**
 * The key comes from inlinedViewModelClass, not viewModelClass, and the fragment is passed
 * alongside its activity.
 */
class HomeDetailViewModelProvider(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>,
) : (l_2) -> MavericksViewModel<*> {
    /**
     * Runs only when the view model is needed, and the fragment must be attached by then because
     * requireActivity is called.
     */
    override fun invoke(stateFactory: l_2): MavericksViewModel<*> {
        // The key is the Java binary name of inlinedViewModelClass, so a class Foo in this package
        // gives im.vector.app.features.home.Foo. Calls with the same key on the same fragment
        // therefore get one instance, and FragmentViewModelContext ties it to the fragment, not
        // the activity.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            HomeDetailViewState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment,
            ),
            inlinedViewModelClass.java.name,
            false,
            stateFactory
        )
    }
}
