/*
 * Gives fragment properties a lazily built view model with SpaceListViewState as its state and a
 * key taken from inlinedViewModelClass. When a property is declared, provideDelegate passes the
 * stored classes, existing flag and builder function to the Mavericks delegate factory, whose Lazy
 * looks up or creates the instance on first read.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.spaces.SpaceListViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory

/**
 * Keep SpaceListViewState and inlinedViewModelClass identical to SpaceListViewModelProvider so
 * both name one view model.
 */
class SpaceListViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (l_2) -> MavericksViewModel<*>,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>,
) : g_2<Fragment, MavericksViewModel<*>>() {
    /**
     * Invoked by the Kotlin by operator once per delegated property, so it runs once for each
     * property of each fragment instance.
     */
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<*>> {
        // Nothing is created here: viewModelProvider runs later, when the returned Lazy is first
        // read.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            SpaceListViewModelKeyName(inlinedViewModelClass),
            SpaceListViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
