package im.vector.app.features.crypto.recover

import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.auth.PendingAuthHandler
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/** What the secure backup setup's steps ask of its view model. */
sealed class BootstrapActions {
    data class GoToConfirmPassphrase(val passphrase: String) : BootstrapActions()
    data class DoInitialize(val passphraseRepeat: String) : BootstrapActions()
    object SaveKeyDone : BootstrapActions()
}

/**
 * The view model shared by the secure backup setup's sheet and its steps, with what the app's graph hands it. The
 * passphrase is asked, then again; when both match, [bootstrapTask] makes the secret storage key from it and the
 * secrets with it, and its recovery key is shown to be saved. The key backup migration task and the pending
 * user-interactive auth are not on this path.
 */
class BootstrapSharedViewModel(
        initialState: BootstrapViewState,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        @Suppress("UNUSED_PARAMETER") session: Session,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        private val bootstrapTask: BootstrapCrossSigningTask,
        @Suppress("UNUSED_PARAMETER") migrationTask: BackupToQuadSMigrationTask,
        @Suppress("UNUSED_PARAMETER") pendingAuthHandler: PendingAuthHandler
) : MavericksViewModel<BootstrapViewState>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> {
        override fun create(initialState: BootstrapViewState): BootstrapSharedViewModel
    }

    companion object : MavericksViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> by hiltMavericksViewModelFactory()

    fun handle(action: BootstrapActions) {
        when (action) {
            is BootstrapActions.GoToConfirmPassphrase -> setState { copy(passphrase = action.passphrase, step = BootstrapStep.ConfirmPassphrase, error = null) }
            is BootstrapActions.DoInitialize -> withState { state ->
                if (action.passphraseRepeat != state.passphrase) {
                    setState { copy(error = stringProvider.getString(R.string.keys_backup_setup_passphrase_mismatch)) }
                } else {
                    startInitialize(state.passphrase)
                }
            }
            BootstrapActions.SaveKeyDone -> setState { copy(step = BootstrapStep.DoneSuccess) }
        }
    }

    private fun startInitialize(passphrase: String) {
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        viewModelScope.launch {
            try {
                val recoveryKey = bootstrapTask.execute(BootstrapCrossSigningTask.Params(passphrase))
                setState { copy(step = BootstrapStep.SaveRecoveryKey, recoveryKey = recoveryKey) }
            } catch (failure: Throwable) {
                setState { copy(step = BootstrapStep.ConfirmPassphrase, error = errorFormatter.describe(failure)) }
            }
        }
    }
}
