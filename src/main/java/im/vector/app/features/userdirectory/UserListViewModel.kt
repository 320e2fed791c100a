package im.vector.app.features.userdirectory

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

/**
 * The user list's search term.
 */
data class UserListViewState(val searchTerm: String = "") : MavericksState

/**
 * The user list's view model, as the graph makes it. The session has no user directory search yet, so it
 * takes no action.
 */
class UserListViewModel(
        initialState: UserListViewState,
        @Suppress("unused") private val session: Session
) : VectorViewModel<UserListViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<UserListViewModel, UserListViewState> {
        override fun create(initialState: UserListViewState): UserListViewModel
    }

    companion object : MavericksViewModelFactory<UserListViewModel, UserListViewState> by hiltMavericksViewModelFactory()

    override fun handle(action: VectorViewModelAction) = Unit
}
