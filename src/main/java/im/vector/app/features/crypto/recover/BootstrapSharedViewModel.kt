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
import org.gallarel.android.sdk.api.session.securestorage.SsssKeyCreationInfo
import com.airbnb.mvrx.withState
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
    data class DoMigrateWithRecoverySecret(val recoverySecret: String) : BootstrapActions()
}

/**
 * The view model shared by the secure backup setup's sheet and its steps, with what the app's graph hands it. The
 * passphrase is asked, then again (or, in the reset, the user may choose a recovery key only); when both match,
 * [bootstrapTask] makes the secret storage key from it and the secrets with it, and its recovery key is shown to be
 * saved. When the server asks for the password again (to replace cross-signing keys), the re-auth step shows and the
 * task waits on [pendingAuthHandler]. When the account already has a key backup (but in a reset of all), no new one is
 * made: once the storage key is made, the user gives that backup's recovery key or passphrase, and [migrationTask]
 * moves the backup's key into the secure storage.
 */
class BootstrapSharedViewModel(
        initialState: BootstrapViewState,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        private val session: Session,
        @Suppress("UNUSED_PARAMETER") rawService: RawService,
        private val bootstrapTask: BootstrapCrossSigningTask,
        private val migrationTask: BackupToQuadSMigrationTask,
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
            is BootstrapActions.DoMigrateWithRecoverySecret -> migrateBackup(action.recoverySecret)
        }
    }

    /** The new storage key, while the key backup is to be moved into the secure storage with it. */
    private var storageKey: SsssKeyCreationInfo? = null

    private fun migrateBackup(recoverySecret: String) {
        val key = storageKey ?: return
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        viewModelScope.launch {
            val result = try {
                migrationTask.execute(BackupToQuadSMigrationTask.Params(recoverySecret, key))
            } catch (failure: Throwable) {
                BackupToQuadSMigrationTask.Result.Failure(errorFormatter.describe(failure))
            }
            when (result) {
                BackupToQuadSMigrationTask.Result.Success -> setState { copy(step = BootstrapStep.SaveRecoveryKey, recoveryKey = key.recoveryKey) }
                is BackupToQuadSMigrationTask.Result.Failure -> setState { copy(step = BootstrapStep.GetBackupSecretForMigration, error = result.error) }
            }
        }
    }

    private fun startInitialize(passphrase: String?) {
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        viewModelScope.launch {
            try {
                val migrate = withState(this@BootstrapSharedViewModel) { it.setupMode } != SetupMode.RESET_ALL &&
                        session.cryptoService().keysBackupService().getCurrentVersion() != null
                val keyInfo = bootstrapTask.execute(BootstrapCrossSigningTask.Params(passphrase, uiaInterceptor, createKeyBackup = !migrate))
                storageKey = keyInfo.takeIf { migrate }
                setState { copy(step = if (migrate) BootstrapStep.GetBackupSecretForMigration else BootstrapStep.SaveRecoveryKey, recoveryKey = keyInfo.recoveryKey) }
            } catch (failure: Throwable) {
                val step = if (passphrase == null) BootstrapStep.SetupRecoveryKey else BootstrapStep.ConfirmPassphrase
                setState { copy(step = step, error = errorFormatter.describe(failure)) }
            }
        }
    }
}
