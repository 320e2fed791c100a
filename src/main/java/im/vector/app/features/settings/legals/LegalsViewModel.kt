/*
 * Holds the legals screen's state along with the session and string provider it was built with.
 * Mavericks obtains it through the companion object, which delegates to a Hilt-backed factory, and
 * that factory in turn calls the assisted Factory with the initial state.
 */
package im.vector.app.features.settings.legals

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * The legals screen's view model, on the session whose servers' terms it would show.
 */
class LegalsViewModel @AssistedInject constructor(
        @Assisted initialState: LegalsState,
        private val session: Session,
        private val stringProvider: StringProvider
) : MavericksViewModel<LegalsState>(initialState) {

    /**
     * Dagger implements this: the caller supplies only the initial state, and the session and
     * string provider come from the dependency graph.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<LegalsViewModel, LegalsState> {
        override fun create(initialState: LegalsState): LegalsViewModel
    }

    /**
     * Lets Mavericks find the factory on the companion object by delegation.
     */
    companion object : MavericksViewModelFactory<LegalsViewModel, LegalsState> by hiltMavericksViewModelFactory()
}
