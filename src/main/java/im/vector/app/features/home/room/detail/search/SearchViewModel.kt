package im.vector.app.features.home.room.detail.search

import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

/**
 * Searches the messages of a room.
 */
class SearchViewModel(
        initialState: SearchViewState,
        private val session: Session
) : VectorViewModel<SearchViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<SearchViewModel, SearchViewState> {
        override fun create(initialState: SearchViewState): SearchViewModel
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
