/*
 * Holds, in one Mavericks state, the user's own item and the account's other logins that are
 * neither verified nor ignored. Each refresh reads the current device list and filters it against
 * an ignore list. Refreshes happen at start, on each emission of the live device info, and on each
 * IgnoreDevice action. The ignore list lives only in this state: it starts from the initial state
 * and grows with each action.
 */
package im.vector.app.features.home

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.settings.VectorPreferences
import app.time.Clock
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The user's own item and the other logins of the account that are not verified and that the user has not chosen to
 * ignore.
 */
data class UnknownDevicesState(
        val myMatrixItem: MatrixItem? = null,
        val unknownSessions: List<DeviceInfo> = emptyList(),
        val ignoredDeviceList: List<String> = emptyList()
) : MavericksState

/**
 * Finds the account's logins that are not verified, for the home screen to ask the user to verify them.
 */
class UnknownDeviceDetectorSharedViewModel(
        initialState: UnknownDevicesState,
        private val session: Session,
        vectorPreferences: VectorPreferences,
        clock: Clock
) : VectorViewModel<UnknownDevicesState, UnknownDeviceDetectorSharedViewModel.Action, Unit>(initialState) {

    /**
     * IgnoreDevice appends the given ids to the ignore list; those devices then drop out of
     * unknownSessions.
     */
    sealed class Action : VectorViewModelAction {
        data class IgnoreDevice(val deviceIds: List<String>) : Action()
    }

    interface Factory : MavericksAssistedViewModelFactory<UnknownDeviceDetectorSharedViewModel, UnknownDevicesState> {
        override fun create(initialState: UnknownDevicesState): UnknownDeviceDetectorSharedViewModel
    }

    companion object : MavericksViewModelFactory<UnknownDeviceDetectorSharedViewModel, UnknownDevicesState> by hiltMavericksViewModelFactory()

    init {
        /**
         * Each emission rebuilds the own item; when user.value() is null, the item keeps the id
         * with a null name and avatar.
         */
        session.userService().getUserLive(session.myUserId).asFlow().onEach { user ->
            setState { copy(myMatrixItem = MatrixItem.UserItem(session.myUserId, user.value()?.displayName, user.value()?.avatarUrl)) }
        }.launchIn(viewModelScope)
        /**
         * The list is filled before the live device info first emits.
         */
        refresh(initialState.ignoredDeviceList)
        /**
         * withState reads the ignore list current at emission time, so ids ignored earlier stay
         * excluded when the device list changes.
         */
        session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId).onEach { withState { refresh(it.ignoredDeviceList) } }.launchIn(viewModelScope)
    }

    /**
     * Ids are appended without removing duplicates; ignoring the same id twice lists it twice,
     * which does not change the filter.
     */
    override fun handle(action: Action) {
        when (action) {
            is Action.IgnoreDevice -> withState { refresh(it.ignoredDeviceList + action.deviceIds) }
        }
    }

    private fun refresh(ignoredDeviceList: List<String>) {
        // For example, with devices A (this one), B verified and C unverified but ignored, the
        // result is empty; if C is not ignored, the result is [C].
        val myDeviceId = session.sessionParams.credentials.deviceId
        val unknownSessions = session.cryptoService().getCryptoDeviceInfo(session.myUserId)
                .filter { it.deviceId != myDeviceId && !it.isVerified && it.deviceId !in ignoredDeviceList }
                .map { DeviceInfo(it.deviceId, it.displayName) }
        // The ignore list is stored together with the result, so later refreshes caused by device
        // changes start from it.
        setState { copy(unknownSessions = unknownSessions, ignoredDeviceList = ignoredDeviceList) }
    }
}
