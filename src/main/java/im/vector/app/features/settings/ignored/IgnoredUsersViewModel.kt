/*
 * Keeps the list of ignored users from the account data and stops ignoring one on request. The
 * list is reread at start, after each sync response and after each removal. A removal writes the
 * whole list back without that user. The local account data changes only with a later sync, so
 * users already removed are kept in unIgnored and left out of later writes. The mutex lets only
 * one write at a time read and change that set.
 */
package im.vector.app.features.settings.ignored

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.user.model.User

/**
 * The users the account ignores, from its account data (`m.ignored_user_list`), with their names as the session
 * knows them; stops ignoring a user by writing the list back without them.
 */
class IgnoredUsersViewModel @AssistedInject constructor(
        @Assisted initialState: IgnoredUsersViewState,
        private val session: Session
) : VectorViewModel<IgnoredUsersViewState, IgnoredUsersAction, Unit>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<IgnoredUsersViewModel, IgnoredUsersViewState> {
        override fun create(initialState: IgnoredUsersViewState): IgnoredUsersViewModel
    }

    companion object : MavericksViewModelFactory<IgnoredUsersViewModel, IgnoredUsersViewState> by hiltMavericksViewModelFactory() {
        private const val IGNORED_USER_LIST = "m.ignored_user_list"
        private const val IGNORED_USERS = "ignored_users"
    }

    // Users already removed on the server whose removal the local account data does not show yet.
    private val unIgnored = mutableSetOf<String>()
    private val unIgnoreMutex = Mutex()

    init {
        refresh()
        // The server's change reaches the store with the next sync.
        session.syncService().syncResponses().onEach { refresh() }.launchIn(viewModelScope)
    }

    override fun handle(action: IgnoredUsersAction) {
        when (action) {
            is IgnoredUsersAction.UnIgnore -> viewModelScope.launch {
                setState { copy(unIgnoreRequest = Loading()) }
                try {
                    unIgnoreMutex.withLock {
                        // Each id maps to an empty object. Example: the local list is a, b, c and
                        // b is in unIgnored; removing c writes only a.
                        val remaining = ignoredUserIds().filter { it != action.userId && it !in unIgnored }.associateWith { emptyMap<String, Any>() }
                        session.accountDataService().updateUserAccountData(IGNORED_USER_LIST, mapOf(IGNORED_USERS to remaining))
                        // Recorded only after the write succeeded; after a failed write the user
                        // is still included in later writes.
                        unIgnored += action.userId
                    }
                } catch (failure: Throwable) {
                    setState { copy(unIgnoreRequest = Fail(failure)) }
                    return@launch
                }
                setState { copy(unIgnoreRequest = Success(Unit)) }
                refresh()
            }
        }
    }

    private fun ignoredUserIds(): List<String> {
        val content = session.accountDataService().getUserAccountDataEvents(setOf(IGNORED_USER_LIST)).firstOrNull()?.content
        // A missing event, a missing ignored_users entry or a value that is not a map all give an
        // empty list. Only string keys count.
        return (content?.get(IGNORED_USERS) as? Map<*, *>)?.keys?.filterIsInstance<String>().orEmpty()
    }

    private fun refresh() {
        val ids = ignoredUserIds()
        // Ids the local data no longer lists need no hiding: once sync drops b, b leaves
        // unIgnored.
        unIgnored.retainAll(ids.toSet())
        // A user the session does not know is shown by id alone; the list is sorted by id.
        val users = ids.map { session.userService().getUser(it) ?: User(it) }.sortedBy { it.userId }
        setState { copy(ignoredUsers = users) }
    }
}
