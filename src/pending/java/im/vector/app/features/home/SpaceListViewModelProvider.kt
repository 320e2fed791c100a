/*
 * Builder function that asks MavericksViewModelProvider for the SpaceListViewState view model
 * scoped to the given fragment. If no instance exists under the key, it is created with the state
 * factory passed in.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import im.vector.app.features.spaces.SpaceListViewState
import kotlin.reflect.KClass
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider

/**
 * Same scheme as HomeDetailViewModelProvider, but the state class is SpaceListViewState and the
 * key is inlinedViewModelClass's name.
 */
class SpaceListViewModelProvider(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>,
) : (l_2) -> MavericksViewModel<*> {
    /**
     * Must run after the fragment is attached, because it calls requireActivity and reads the
     * fragment's arguments for the context.
     */
    override fun invoke(stateFactory: l_2): MavericksViewModel<*> {
        // If inlinedViewModelClass is a class Bar in im.vector.app.features.spaces, the key is
        // im.vector.app.features.spaces.Bar, whatever viewModelClass is. Because the fragment goes
        // into FragmentViewModelContext, the instance stays with this fragment.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            SpaceListViewState::class.java,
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
