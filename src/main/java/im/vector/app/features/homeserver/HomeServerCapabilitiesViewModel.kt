/*
 * A Mavericks view model built by Dagger assisted injection: the initial state comes in at
 * creation, while the session and raw service come from the graph.
 */
package im.vector.app.features.homeserver

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * Reads what the session's homeserver can do, with its well-known file through [rawService].
 */
class HomeServerCapabilitiesViewModel @AssistedInject constructor(
        @Assisted initialState: HomeServerCapabilitiesViewState,
        private val session: Session,
        private val rawService: RawService
) : MavericksViewModel<HomeServerCapabilitiesViewState>(initialState) {

    /**
     * Dagger generates this factory; create passes its argument on as the assisted initialState.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<HomeServerCapabilitiesViewModel, HomeServerCapabilitiesViewState> {
        override fun create(initialState: HomeServerCapabilitiesViewState): HomeServerCapabilitiesViewModel
    }

    /**
     * Mavericks looks up this companion to create the view model, and the companion delegates to
     * hiltMavericksViewModelFactory.
     */
    companion object : MavericksViewModelFactory<HomeServerCapabilitiesViewModel, HomeServerCapabilitiesViewState> by hiltMavericksViewModelFactory()
}
