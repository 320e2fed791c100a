package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.g_2
import im.vector.app.features.spaces.SpaceListViewState
import kotlin.reflect.KClass
import s7.d_2
import s7.l_2
import vb.e_2

/**
 * Same scheme as HomeDetailViewModelProvider, but the state class is SpaceListViewState and the
 * key is inlinedViewModelClass's name.
 */
class SpaceListViewModelProvider(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>,
) : (l_2) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: l_2): MavericksViewModel<*> {
        return g_2.a(
            viewModelClass.java,
            SpaceListViewState::class.java,
            d_2(
                fragment.requireActivity(),
                e_2.e(fragment),
                fragment,
            ),
            inlinedViewModelClass.java.name,
            false,
            stateFactory
        )
    }
}
