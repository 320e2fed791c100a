/*
 * Builds, for a fragment property, a lazily created view model whose state class is always
 * ServerBackupStatusViewState. The view model class, key, existing flag and builder function given
 * at construction go unchanged to the Mavericks delegate factory when the property is declared.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory

/**
 * Keep this state class and keyFactory in step with ActivityViewModelProvider, because both sides
 * name the same view model.
 */
class ActivityViewModelDelegate(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (l_2) -> MavericksViewModel<*>,
    private val keyFactory: () -> String,
) : g_2<Fragment, MavericksViewModel<*>>() {
    /**
     * Kotlin calls this once for each property declared with by on this object, and each call
     * wraps keyFactory in a new ActivityViewModelKeyName.
     */
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<*>> {
        // Nothing is built here: the factory returns a Lazy, and the view model is fetched or
        // created only when the property is first read.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ActivityViewModelKeyName(keyFactory),
            ServerBackupStatusViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
