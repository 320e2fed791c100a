/*
 * Holds the user's account data entries, sorted by type, as an Async in AccountDataViewState. It
 * loads them when created and loads them again after each successful delete. A failed load or
 * delete replaces the list with Fail, which the controller shows as an error row.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session

/**
 * Loads all of the user's account data, sorted by type, and deletes an entry on request.
 */
class AccountDataViewModel(
        initialState: AccountDataViewState,
        private val session: Session
) : VectorViewModel<AccountDataViewState, AccountDataAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<AccountDataViewModel, AccountDataViewState> {
        override fun create(initialState: AccountDataViewState): AccountDataViewModel
    }

    companion object : MavericksViewModelFactory<AccountDataViewModel, AccountDataViewState> by hiltMavericksViewModelFactory()

    init {
        refresh()
    }

    override fun handle(action: AccountDataAction) {
        when (action) {
            is AccountDataAction.DeleteAccountData -> viewModelScope.launch {
                try {
                    session.accountDataService().deleteUserAccountData(action.type)
                } catch (failure: Throwable) {
                    setState { copy(accountData = Fail(failure)) }
                    // A failed delete skips the reload, so the Fail stays on screen.
                    return@launch
                }
                refresh()
            }
        }
    }

    private fun refresh() {
        // Loading carries the previous list as its value; on the first load that value is null.
        setState { copy(accountData = Loading(accountData())) }
        val entries = try {
            // The read runs synchronously inside refresh. When called from handle, it runs in the
            // launched coroutine after the delete.
            session.accountDataService().getUserAccountDataEvents(emptySet()).sortedBy { it.type }
        } catch (failure: Throwable) {
            setState { copy(accountData = Fail(failure)) }
            return
        }
        setState { copy(accountData = Success(entries)) }
    }
}
