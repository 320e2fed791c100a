package im.vector.app.features.userdirectory

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.user.model.User

/** The user list's title, its confirm button's text, and the users not to offer (already in the room). */
@Parcelize
data class UserListFragmentArgs(
        val title: String,
        val submitText: String,
        val excludedUserIds: Set<String> = emptySet()
) : Parcelable

/**
 * The user list: the search term, the users the directory gives for it, and the users and e-mail addresses picked.
 */
data class UserListViewState(
        val title: String = "",
        val submitText: String = "",
        val excludedUserIds: Set<String> = emptySet(),
        val searchTerm: String = "",
        val directoryUsers: Async<List<User>> = Uninitialized,
        val pendingSelections: Set<User> = emptySet(),
        val pendingEmails: Set<ThreePidUser> = emptySet()
) : MavericksState {

    constructor(args: UserListFragmentArgs) : this(title = args.title, submitText = args.submitText, excludedUserIds = args.excludedUserIds)
}

sealed interface UserListAction : VectorViewModelAction {
    data class SearchUsers(val value: String) : UserListAction
    /** Picks [user], or unpicks them when picked. */
    data class UpdatePendingSelection(val user: User) : UserListAction
    /** Picks the typed e-mail address [threePidUser], or unpicks it when picked. */
    data class UpdatePendingEmail(val threePidUser: ThreePidUser) : UserListAction
}

/**
 * Searches the server's user directory as the user types (a new term cancels the search of the last) and keeps the
 * users and e-mail addresses picked.
 */
class UserListViewModel(
        initialState: UserListViewState,
        private val session: Session
) : VectorViewModel<UserListViewState, UserListAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<UserListViewModel, UserListViewState> {
        override fun create(initialState: UserListViewState): UserListViewModel
    }

    companion object : MavericksViewModelFactory<UserListViewModel, UserListViewState> by hiltMavericksViewModelFactory()

    private var searchJob: Job? = null

    override fun handle(action: UserListAction) {
        when (action) {
            is UserListAction.SearchUsers -> search(action.value)
            is UserListAction.UpdatePendingSelection -> setState {
                copy(pendingSelections = if (action.user in pendingSelections) pendingSelections - action.user else pendingSelections + action.user)
            }
            is UserListAction.UpdatePendingEmail -> setState {
                copy(pendingEmails = if (action.threePidUser in pendingEmails) pendingEmails - action.threePidUser else pendingEmails + action.threePidUser)
            }
        }
    }

    private fun search(value: String) = withState { state ->
        if (value == state.searchTerm) return@withState
        searchJob?.cancel()
        val term = value.trim()
        if (term.isEmpty()) {
            setState { copy(searchTerm = value, directoryUsers = Uninitialized) }
            return@withState
        }
        setState { copy(searchTerm = value, directoryUsers = Loading()) }
        searchJob = viewModelScope.launch {
            val users = try {
                Success(session.userService().searchUsersDirectory(term, 50, state.excludedUserIds + session.myUserId))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (failure: Throwable) {
                Fail(failure)
            }
            setState { copy(directoryUsers = users) }
        }
    }
}
