package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import gd.n_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import s7.g_2
import s7.l_2

/**
 * Must use HomeDetailViewState and inlinedViewModelClass exactly as HomeDetailViewModelProvider
 * does, or the two sides disagree.
 */
class HomeDetailViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (l_2) -> MavericksViewModel<*>,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>,
) : g_2<Fragment, MavericksViewModel<*>>() {
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<*>> {
        return n_2.m1.a(
            thisRef,
            property,
            viewModelClass,
            HomeDetailViewModelKeyName(inlinedViewModelClass),
            HomeDetailViewState::class,
            viewModelProvider
        )
    }
}
