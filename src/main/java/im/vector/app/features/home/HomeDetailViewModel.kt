/*
 * Builds and updates the home detail screen state by starting observers in init that watch sync
 * status, sync requests, the current space, bridge states, the selected space id, the push counter
 * and the WhoAmI state, each copying what it receives into HomeDetailViewState. The bridge error
 * message depends on both the bridge states and the selected space id, so two observers recompute
 * it, each reading the other's latest value. A crypto listener is registered in init and removed
 * in onCleared. The class also opens the contact selector for a new chat once permissions are
 * checked.
 */
package im.vector.app.features.home

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import bridges.formatBridgeError
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.fenlavel.api.WhoAmI
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.crypto.CryptoListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.HiltMavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import flows.SpaceSource
import im.vector.app.core.utils.PERMISSIONS_FOR_CONTACTS
import im.vector.app.core.utils.checkPermissions
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.settings.VectorDataStore
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import app.di3.WhoAmIState
import app.di3.SpaceStateHandler
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.util.toMatrixItem
import app.time.Clock
import im.vector.app.core.platform.VectorViewModel
import timber.log.Timber

class HomeDetailViewModel @AssistedInject constructor(
    @Assisted initialState: HomeDetailViewState,
    private val session: Session,
    private val vectorDataStore: VectorDataStore,
    private val spaceStateHandler: SpaceStateHandler,
    private val stringProvider: StringProvider,
    private val navigator: Navigator,
    private val clock: Clock,
) : VectorViewModel<HomeDetailViewState, HomeDetailAction, HomeDetailViewEvents>(initialState) {
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<HomeDetailViewModel, HomeDetailViewState> {
        override fun create(initialState: HomeDetailViewState): HomeDetailViewModel
    }

    /**
     * Mavericks creates the view model through this companion, which delegates to the Hilt
     * factory; the starting state is always a default HomeDetailViewState, whatever the context.
     */
    companion object : MavericksViewModelFactory<HomeDetailViewModel, HomeDetailViewState> by HiltMavericksViewModelFactory<HomeDetailViewModel, HomeDetailViewState>(HomeDetailViewModel::class.java) {
        override fun initialState(viewModelContext: ViewModelContext): HomeDetailViewState = HomeDetailViewState()
    }

    /**
     * Kept in a field so that onCleared can remove the same instance that init adds; each new
     * crypto session refreshes the room summaries for the given room id, which may be null.
     */
    private val refreshRoomSummariesOnCryptoSessionChange = object : CryptoListener {
        override fun onNewSession(roomId: String?, senderKey: String, sessionId: String) {
            session.cryptoStore().refreshRoomSummaries(roomId)
        }
    }

    // Space ids "!_beeper_<x>_<y>" (except the low-priority space) are passed on in two parts to the bridge error formatter
    private fun errorMessage(map: Map<String, WhoAmI.User.Bridge>?, selectedSpaceId: String?): String? {
        // For example, "!_beeper_a_b" becomes "a_b" and then ["a", "b"]; "!_beeper_a" gives null
        // as the second part, and any parts after the second are dropped. A null id, any other id,
        // or the low-priority id returns null, which clears the message.
        if (selectedSpaceId != null && selectedSpaceId.startsWith("!_beeper_") && selectedSpaceId != "!_beeper_low_priority") {
            val errorInfo = selectedSpaceId.removePrefix("!_beeper_").split("_")
            return formatBridgeError(map, stringProvider, errorInfo.getOrNull(0), errorInfo.getOrNull(1))
        }
        return null
    }

    private fun observeBeeperSpace() {
        // Runs when the selected space changes and reads the newest bridge states directly, so the
        // message is correct whichever of the two sources changed last.
        spaceStateHandler.spaceIdState.stream().onEach { id ->
            setState {
                copy(
                    bridgeErrorMessage = errorMessage(spaceStateHandler.bridgeStatesState.value, id),
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun observeBridgeState() {
        // Stores the whole map and recomputes the error message against the space id that is
        // current at that moment.
        spaceStateHandler.bridgeStatesState.onEach { map ->
            setState {
                copy(
                    bridgeErrorMessage = errorMessage(map, spaceStateHandler.spaceIdState.currentValue),
                    bridgeStates = map,
                )
            }
        }.launchIn(viewModelScope)
    }

    init {
        observeSyncState()
        observeRoomGroupingMethod()
        observeBridgeState()
        observeBeeperSpace()
        // Listener registration belongs with the removal in onCleared, and the two must use the
        // same object.
        session.cryptoService().addListener(refreshRoomSummariesOnCryptoSessionChange)
        observeDataStore()
        observeWhoAmI()
        // While the space is loading or has failed, it() or value() is null, so selectedSpace
        // becomes null until a value arrives.
        SpaceSource.of(session).observe(session.myUserId).execute {
            copy(
                selectedSpace = it()?.value()?.let { matrixItem -> matrixItem.toMatrixItem() },
            )
        }
    }

    private fun observeDataStore() {
        vectorDataStore.getPushCounterFlow().setOnEach {
            copy(orderedPushCounter = it)
        }
    }

    private fun observeRoomGroupingMethod() {
        spaceStateHandler.getCurrentSpaceFlow().setOnEach {
            // groupingMethod takes whatever value() yields for each emission of the current-space
            // flow.
            copy(groupingMethod = it.value())
        }
    }

    private fun observeSyncState() {
        // Sync state comes from the space that SpaceSource resolves, while request states and sync
        // responses further down come from the session directly.
        SpaceSource.of(session).space.syncService().getSyncStateFlow().setOnEach {
            copy(syncState = it)
        }
        // Only incremental request states reach the state; other kinds are filtered out, so
        // homeSpaceSyncStatus keeps the last of them.
        session.syncService().getSyncRequestStateFlow().filterIsInstance<SyncRequestState.IncrementalSyncRequestState>().setOnEach {
            copy(homeSpaceSyncStatus = it)
        }
        // Each sync response stores the current clock time as the last sync time; collection runs
        // until viewModelScope is cancelled.
        viewModelScope.launch {
            session.syncService().syncResponses().collect {
                vectorDataStore.setLastSyncTime(clock.epochMillis())
            }
        }
    }

    private fun observeWhoAmI() {
        spaceStateHandler.whoAmIState.onEach {
            val msg = when (it) {
                // None shows the no-connectivity indicator, while Empty and Loaded clear
                // it. The when has no else, so a new state type must be handled here.
                WhoAmIState.None -> stringProvider.getString(R.string.no_connectivity_to_the_whoami_api_indicator)
                WhoAmIState.Empty, is WhoAmIState.Loaded -> null
            }
            setState { copy(whoamiErrorMessage = msg) }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        session.cryptoService().removeListener(refreshRoomSummariesOnCryptoSessionChange)
    }

    override fun handle(action: HomeDetailAction) {
        when (action) {
        }
    }

    fun onNewChatButtonClicked(
        activity: Activity,
        username: String?,
        bridgeClusterId: String?,
        launcher: ActivityResultLauncher<Array<String>>,
    ) {
        // Both identifiers are required; if either is missing, an error is logged and no screen
        // opens.
        if (username == null || bridgeClusterId == null) {
            Timber.e("Couldn't launch the StartNewChat screen due to missing username/bridgeClusterId")
            return
        }
        // The selector opens only when checkPermissions returns true; the caller's launcher and
        // the rationale string are handed to it for the case where it does not.
        if (checkPermissions(PERMISSIONS_FOR_CONTACTS, activity, launcher, R.string.permission_contacts_rationale)) {
            navigator.openContactSelector(activity, username, bridgeClusterId)
        }
    }
}
