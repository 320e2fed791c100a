/*
 * Gives fragment properties a lazily created view model with HomeDetailViewState as its state. The
 * view model class, key class, existing flag and builder function stored at construction are
 * forwarded to the Mavericks delegate factory, which creates the instance on first read.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory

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
    /**
     * Kotlin calls this for each property delegated to this object, and each call builds a new
     * HomeDetailViewModelKeyName.
     */
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<*>> {
        // viewModelClass and inlinedViewModelClass may differ: the first is the class to build,
        // while the second reaches the factory only through HomeDetailViewModelKeyName.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            HomeDetailViewModelKeyName(inlinedViewModelClass),
            HomeDetailViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
