package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import gd.n_2
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import s7.g_2
import s7.l_2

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
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<MavericksViewModel<*>> {
        return n_2.m1.a(
            thisRef,
            property,
            viewModelClass,
            ActivityViewModelKeyName(keyFactory),
            ServerBackupStatusViewState::class,
            viewModelProvider
        )
    }
}
