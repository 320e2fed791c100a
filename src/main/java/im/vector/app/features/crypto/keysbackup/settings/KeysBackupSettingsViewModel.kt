/*
 * Keeps the key backup settings screen's state in step with the backup service. At construction
 * the view model registers itself as the service's state listener, then loads the current state
 * and the server's backup version with its trust. Each state change updates the state and the
 * count of keys still to back up, and reloads the version when a backup appears or goes away.
 * Deletion works on the version last loaded into the state, so DeleteKeyBackup does nothing until
 * getKeysBackupTrust has loaded a version. The listener is removed in onCleared.
 */
package im.vector.app.features.crypto.keysbackup.settings

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener

/**
 * Follows the state of the key backup, loads the server's last backup version with its trust, and deletes it on
 * request.
 */
class KeysBackupSettingsViewModel(
        initialState: KeysBackupSettingViewState,
        session: Session
) : VectorViewModel<KeysBackupSettingViewState, KeyBackupSettingsAction, Unit>(initialState), KeysBackupStateListener {

    interface Factory : MavericksAssistedViewModelFactory<KeysBackupSettingsViewModel, KeysBackupSettingViewState> {
        override fun create(initialState: KeysBackupSettingViewState): KeysBackupSettingsViewModel
    }

    companion object : MavericksViewModelFactory<KeysBackupSettingsViewModel, KeysBackupSettingViewState> by hiltMavericksViewModelFactory()

    private val keysBackupService = session.cryptoService().keysBackupService()

    init {
        /**
         * Registering before init() lets a state change that arrives during the first load reach
         * onStateChange; the matching removal is in onCleared.
         */
        keysBackupService.addListener(this)
        init()
    }

    override fun handle(action: KeyBackupSettingsAction) {
        when (action) {
            KeyBackupSettingsAction.Init -> init()
            KeyBackupSettingsAction.GetKeyBackupTrust -> getKeysBackupTrust()
            KeyBackupSettingsAction.DeleteKeyBackup -> deleteCurrentBackup()
        }
    }

    private fun init() {
        // The backup state is read synchronously from the service, while the version and trust
        // arrive asynchronously from getKeysBackupTrust.
        setState { copy(keysBackupState = keysBackupService.getState()) }
        getKeysBackupTrust()
    }

    private fun getKeysBackupTrust() = withState { state ->
        if (state.keysBackupVersionTrust is Loading) return@withState
        // Marking the load as Loading blocks a second concurrent request, and clearing
        // deleteBackupRequest keeps an earlier delete result from showing beside the new version.
        setState { copy(keysBackupVersionTrust = Loading(), deleteBackupRequest = Uninitialized) }
        viewModelScope.launch {
            try {
                val version = keysBackupService.getCurrentVersion()
                // When the server has no version, trust is null, and the state then gets a null
                // version with trust Uninitialized rather than Fail.
                val trust = version?.let { keysBackupService.getKeysBackupTrust(it) }
                setState { copy(keysBackupVersion = version, keysBackupVersionTrust = trust?.let { Success(it) } ?: Uninitialized) }
            } catch (failure: Throwable) {
                // On failure only the trust becomes Fail; keysBackupVersion keeps whatever value
                // it had before.
                setState { copy(keysBackupVersionTrust = Fail(failure)) }
            }
        }
    }

    override fun onStateChange(newState: KeysBackupState) {
        // remainingKeysToBackup is total keys minus backed-up keys, e.g. 120 known and 100 backed
        // up gives 20.
        setState {
            copy(
                    keysBackupState = newState,
                    remainingKeysToBackup = keysBackupService.getTotalNumbersOfKeys() - keysBackupService.getTotalNumbersOfBackedUpKeys()
            )
        }
        // A new or deleted backup changes the version the screen shows.
        if (newState == KeysBackupState.ReadyToBackUp || newState == KeysBackupState.Disabled) {
            // This call is skipped while a trust load is still Loading, so a burst of state
            // changes starts at most one load at a time.
            getKeysBackupTrust()
        }
    }

    private fun deleteCurrentBackup() = withState { state ->
        val version = state.keysBackupVersion?.version ?: return@withState
        // Without a loaded version the call has already returned silently; a second delete while
        // one is running is dropped here.
        if (state.deleteBackupRequest is Loading) return@withState
        setState { copy(deleteBackupRequest = Loading()) }
        viewModelScope.launch {
            try {
                keysBackupService.deleteBackup(version)
                // After a deletion the screen has no version and no trust, and a Disabled state
                // reported by the service can also start a reload through onStateChange.
                setState { copy(keysBackupVersion = null, keysBackupVersionTrust = Uninitialized, deleteBackupRequest = Success(Unit)) }
            } catch (failure: Throwable) {
                setState { copy(deleteBackupRequest = Fail(failure)) }
            }
        }
    }

    override fun onCleared() {
        // Removes the listener added in init, so the service no longer calls back into this
        // cleared view model.
        keysBackupService.removeListener(this)
        super.onCleared()
    }
}
