/*
 * Mirrors the crypto service's key sharing trail into GossipingEventsPaperTrailState. The LiveData
 * of paged events is collected as a flow for the view model's lifetime, and each new PagedList
 * replaces the previous one as Success. There is no loading or failure state, and the screen sends
 * no actions.
 */
package im.vector.app.features.settings.devtools

import androidx.lifecycle.asFlow
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Follows the crypto store's key sharing events.
 */
class GossipingEventsPaperTrailViewModel(
        initialState: GossipingEventsPaperTrailState,
        private val session: Session
) : VectorViewModel<GossipingEventsPaperTrailState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<GossipingEventsPaperTrailViewModel, GossipingEventsPaperTrailState> {
        override fun create(initialState: GossipingEventsPaperTrailState): GossipingEventsPaperTrailViewModel
    }

    companion object : MavericksViewModelFactory<GossipingEventsPaperTrailViewModel, GossipingEventsPaperTrailState> by hiltMavericksViewModelFactory()

    init {
        viewModelScope.launch {
            // asFlow observes the LiveData while the coroutine runs, and viewModelScope cancels
            // that when the view model is cleared.
            session.cryptoService().getGossipingEventsTrail().asFlow().collect {
                setState { copy(events = Success(it)) }
            }
        }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
