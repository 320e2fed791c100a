package im.vector.app.features.crypto.recover

import com.airbnb.mvrx.MavericksState

/** The steps of the secure backup setup, each a page of its sheet. */
enum class BootstrapStep {
    SetupRecoveryKey,
    SetupPassphrase,
    ConfirmPassphrase,
    Initializing,
    AccountReAuth,
    GetBackupSecretForMigration,
    SaveRecoveryKey,
    DoneSuccess
}

/**
 * The secure backup setup's state: its [setupMode], the [step] shown, the chosen [passphrase], the [recoveryKey] of the
 * new secret storage key once made, the server's authentication session ([reAuthSession]) and its error for the last
 * password given ([reAuthErrorCode]) while it asks for the password again, and the [error] the current step shows.
 */
data class BootstrapViewState(
        val setupMode: SetupMode,
        val step: BootstrapStep = BootstrapStep.SetupPassphrase,
        val passphrase: String? = null,
        val recoveryKey: String? = null,
        val reAuthSession: String? = null,
        val reAuthErrorCode: String? = null,
        val error: String? = null
) : MavericksState {

    constructor(args: BootstrapBottomSheet.Args) : this(
            setupMode = args.setupMode,
            step = if (args.setupMode == SetupMode.RESET_ALL) BootstrapStep.SetupRecoveryKey else BootstrapStep.SetupPassphrase
    )
}
