/*
 * Creates or fetches an activity-scoped Mavericks view model for a fragment, keyed by a
 * caller-supplied string.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlin.reflect.KClass
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider

class ActivityViewModelProvider(
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val fragment: Fragment,
    private val keyFactory: () -> String,
) : (l_2) -> MavericksViewModel<*> {
    /**
     * Each call builds an ActivityViewModelContext from the fragment's host activity and
     * arguments, so requireActivity throws if the fragment is not attached.
     */
    override fun invoke(stateFactory: l_2): MavericksViewModel<*> {
        // The false flag and stateFactory go straight to MavericksViewModelProvider.get, and the
        // key is recomputed from keyFactory on every call.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            ServerBackupStatusViewState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
            ),
            keyFactory.invoke(),
            false,
            stateFactory
        )
    }
}
