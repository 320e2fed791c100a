package im.vector.app.features.crypto.recover

import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.auth.PendingAuthHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/** What the secure backup setup's steps ask of its view model. */
sealed class BootstrapActions {
    object ChoosePassphrase : BootstrapActions()
    object StartKeyOnly : BootstrapActions()
    data class GoToConfirmPassphrase(val passphrase: String) : BootstrapActions()
    data class DoInitialize(val passphraseRepeat: String) : BootstrapActions()
    object SaveKeyDone : BootstrapActions()
    data class ReAuthDone(val password: String) : BootstrapActions()
    object ReAuthCancelled : BootstrapActions()
}

/**
 * The view model shared by the secure backup setup's sheet and its steps, with what the app's graph hands it. The
 * passphrase is asked, then again (or, in the reset, the user may choose a recovery key only); when both match,
 * [bootstrapTask] makes the secret storage key from it and the secrets with it, and its recovery key is shown to be
 * saved. When the server asks for the password again (to replace cross-signing keys), the re-auth step shows and the
 * task waits on [pendingAuthHandler]. The key backup migration task is not on this path.
 */
class BootstrapSharedViewModel(
        initialState: BootstrapViewState,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        @Suppress("UNUSED_PARAMETER") session: Session,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        private val bootstrapTask: BootstrapCrossSigningTask,
        @Suppress("UNUSED_PARAMETER") migrationTask: BackupToQuadSMigrationTask,
        private val pendingAuthHandler: PendingAuthHandler
) : MavericksViewModel<BootstrapViewState>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> {
        override fun create(initialState: BootstrapViewState): BootstrapSharedViewModel
    }

    companion object : MavericksViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> by hiltMavericksViewModelFactory()

    /** Shows the re-auth step for the server's authentication [session] and waits for the `auth` it gives. */
    private val uiaInterceptor = UserInteractiveAuthInterceptor { session, _, errCode ->
        pendingAuthHandler.pendingAuth = session
        val continuation = CompletableDeferred<Map<String, Any>>().also { pendingAuthHandler.uiaContinuation = it }
        setState { copy(step = BootstrapStep.AccountReAuth, reAuthSession = session, reAuthErrorCode = errCode) }
        continuation.await()
    }

    fun handle(action: BootstrapActions) {
        when (action) {
            BootstrapActions.ChoosePassphrase -> setState { copy(step = BootstrapStep.SetupPassphrase, error = null) }
            BootstrapActions.StartKeyOnly -> startInitialize(null)
            is BootstrapActions.ReAuthDone -> {
                setState { copy(step = BootstrapStep.Initializing) }
                pendingAuthHandler.passwordAuthDone(action.password)
            }
            BootstrapActions.ReAuthCancelled -> pendingAuthHandler.reAuthCancelled()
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

    private fun startInitialize(passphrase: String?) {
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        viewModelScope.launch {
            try {
                val recoveryKey = bootstrapTask.execute(BootstrapCrossSigningTask.Params(passphrase, uiaInterceptor))
                setState { copy(step = BootstrapStep.SaveRecoveryKey, recoveryKey = recoveryKey) }
            } catch (failure: Throwable) {
                val step = if (passphrase == null) BootstrapStep.SetupRecoveryKey else BootstrapStep.ConfirmPassphrase
                setState { copy(step = step, error = errorFormatter.describe(failure)) }
            }
        }
    }
}
