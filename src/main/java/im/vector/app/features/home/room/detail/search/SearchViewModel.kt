/*
 * Runs room message searches for SearchFragment. search cancels the running request and clears the
 * old result. For a non-blank term, it then puts the session search's progress and result into the
 * state through execute.
 */
package im.vector.app.features.home.room.detail.search

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.Job
import org.gallarel.android.sdk.api.session.Session

/**
 * Searches the messages of a room on the server; a new search replaces the one under way.
 */
class SearchViewModel(
        initialState: SearchViewState,
        private val session: Session
) : VectorViewModel<SearchViewState, SearchAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<SearchViewModel, SearchViewState> {
        override fun create(initialState: SearchViewState): SearchViewModel
    }

    /**
     * Lets Mavericks create the view model through the injected Factory when the fragment asks for
     * it.
     */
    companion object : MavericksViewModelFactory<SearchViewModel, SearchViewState> by hiltMavericksViewModelFactory()

    private val roomId = initialState.roomId

    private var searchJob: Job? = null

    override fun handle(action: SearchAction) {
        when (action) {
            is SearchAction.SearchWith -> search(action.searchTerm)
        }
    }

    private fun search(searchTerm: String) {
        // Cancelling first stops an older, slower request from writing its result over the new
        // one.
        searchJob?.cancel()
        setState { copy(searchTerm = searchTerm, searchResult = Uninitialized) }
        // A blank term, such as three spaces, leaves the result Uninitialized and sends no
        // request.
        if (searchTerm.isBlank()) return
        searchJob = suspend { session.searchService().search(searchTerm, roomId, null) }.execute { copy(searchResult = it) }
    }
}
