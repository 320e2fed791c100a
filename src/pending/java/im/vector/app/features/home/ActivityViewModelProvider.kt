package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.g_2
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlin.reflect.KClass
import s7.a_2
import s7.l_2
import vb.e_2

/**
 * Builds the activity-scoped view model, always with ServerBackupStatusViewState as its state
 * class.
 */
class ActivityViewModelProvider(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val fragment: Fragment,
    private val keyFactory: () -> String,
) : (l_2) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: l_2): MavericksViewModel<*> {
        // requireActivity throws if the fragment is not attached, so call this only once it is.
        return g_2.a(
            viewModelClass.java,
            ServerBackupStatusViewState::class.java,
            a_2(
                fragment.requireActivity(),
                e_2.e(fragment),
            ),
            keyFactory.invoke(),
            false,
            stateFactory
        )
    }
}
