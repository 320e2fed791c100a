package im.vector.app.features.crypto.quads

import com.airbnb.mvrx.MavericksState

/**
 * The unlocking of the secret storage: whether its key is loaded ([ready]), whether it has a passphrase, the step
 * shown, and the secrets asked for.
 */
data class SharedSecureStorageViewState(
        val keyId: String? = null,
        val requestedSecrets: List<String> = emptyList(),
        val ready: Boolean = false,
        val hasPassphrase: Boolean = false,
        val passphraseVisible: Boolean = false,
        val step: Step = Step.EnterPassphrase
) : MavericksState {

    constructor(args: SharedSecureStorageActivity.Args) : this(keyId = args.keyId, requestedSecrets = args.requestedSecrets)

    enum class Step {
        EnterPassphrase,
        EnterKey,
        ResetAll
    }
}
