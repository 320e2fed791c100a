/*
 * Holds what the sign-out sheet needs. The view model registers with the key backup service, takes
 * its current state at start, and then follows each change through onStateChange. ExportKeys moves
 * hasBeenExportedToFile from Loading to Success(true) or Fail, which the sheet turns into its
 * status and a toast. The listener is removed in onCleared.
 */
package im.vector.app.features.workers.signout

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.crypto.keys.KeysExporter
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener

/**
 * Before signing out: follows whether the keys are backed up, and exports them to a file on request.
 */
class SignoutCheckViewModel(
        initialState: SignoutCheckViewState,
        session: Session,
        private val keysExporter: KeysExporter
) : VectorViewModel<SignoutCheckViewState, SignoutCheckAction, Unit>(initialState), KeysBackupStateListener {

    interface Factory : MavericksAssistedViewModelFactory<SignoutCheckViewModel, SignoutCheckViewState> {
        override fun create(initialState: SignoutCheckViewState): SignoutCheckViewModel
    }

    companion object : MavericksViewModelFactory<SignoutCheckViewModel, SignoutCheckViewState> by hiltMavericksViewModelFactory()

    /**
     * The same service is read at start, listened to, and released in onCleared.
     */
    private val keysBackupService = session.cryptoService().keysBackupService()

    init {
        keysBackupService.addListener(this)
        /**
         * Read once here; later changes arrive only through onStateChange.
         */
        setState { copy(keysBackupState = keysBackupService.getState()) }
    }

    /**
     * Each reported backup state replaces the stored one as is.
     */
    override fun onStateChange(newState: KeysBackupState) = setState { copy(keysBackupState = newState) }

    override fun handle(action: SignoutCheckAction) {
        when (action) {
            is SignoutCheckAction.ExportKeys -> {
                // Loading is set before the export starts, so a new result object follows it and
                // the sheet toasts that result.
                setState { copy(hasBeenExportedToFile = Loading()) }
                viewModelScope.launch {
                    try {
                        // Any failure from the export, whatever its type, ends in Fail, which the
                        // sheet shows as the failed toast.
                        keysExporter.export(action.passphrase, action.uri)
                        setState { copy(hasBeenExportedToFile = Success(true)) }
                    } catch (failure: Throwable) {
                        setState { copy(hasBeenExportedToFile = Fail(failure)) }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Unregisters so the backup service no longer calls this cleared view model.
        keysBackupService.removeListener(this)
        super.onCleared()
    }
}
