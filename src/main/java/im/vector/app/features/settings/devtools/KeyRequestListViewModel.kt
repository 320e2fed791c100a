/*
 * Keeps two paged lists in KeyRequestListViewState, the incoming and the outgoing key requests.
 * Each is collected from the crypto service's LiveData in its own coroutine, so either can update
 * first, and each update replaces only its own field. There is no loading or failure state, and
 * every action is ignored.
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
 * Follows the crypto store's incoming and outgoing key requests.
 */
class KeyRequestListViewModel(
        initialState: KeyRequestListViewState,
        private val session: Session
) : VectorViewModel<KeyRequestListViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<KeyRequestListViewModel, KeyRequestListViewState> {
        override fun create(initialState: KeyRequestListViewState): KeyRequestListViewModel
    }

    companion object : MavericksViewModelFactory<KeyRequestListViewModel, KeyRequestListViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * There are two launches because collect suspends until it is cancelled, so one coroutine
         * could not follow both sources.
         */
        viewModelScope.launch {
            session.cryptoService().getOutgoingRoomKeyRequestsPaged().asFlow().collect {
                setState { copy(outgoingRoomKeyRequests = Success(it)) }
            }
        }
        viewModelScope.launch {
            session.cryptoService().getIncomingRoomKeyRequestsPaged().asFlow().collect {
                setState { copy(incomingRequests = Success(it)) }
            }
        }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
