/*
 * Unlocks the secret storage and reads the secrets the caller asked for, or sends the user to the
 * reset of all secrets when they have forgotten both the passphrase and the recovery key. The
 * storage key is resolved once, at construction, and it decides the first step. The fragments'
 * actions then either move the step or call submitPassphrase or submitKey. Both of those build a
 * key spec and hand it to readSecrets. All results leave as view events: loading is shown before
 * the read and hidden after it, followed by FinishSuccess, InlineError or Error.
 */
package im.vector.app.features.crypto.quads

import com.airbnb.mvrx.MavericksViewModelFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.securestorage.KeyInfo
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageError
import org.gallarel.android.sdk.api.session.securestorage.SsssKeySpec

/**
 * Unlocks the secret storage with its passphrase or its recovery key, and reads the secrets asked for; or, when both
 * are forgotten, has all the secrets reset.
 */
class SharedSecureStorageViewModel(
        initialState: SharedSecureStorageViewState,
        private val stringProvider: StringProvider,
        private val session: Session,
        @Suppress("UNUSED_PARAMETER") matrix: Matrix
) : VectorViewModel<SharedSecureStorageViewState, SharedSecureStorageAction, SharedSecureStorageViewEvent>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<SharedSecureStorageViewModel, SharedSecureStorageViewState> {
        override fun create(initialState: SharedSecureStorageViewState): SharedSecureStorageViewModel
    }

    companion object : MavericksViewModelFactory<SharedSecureStorageViewModel, SharedSecureStorageViewState> by hiltMavericksViewModelFactory()

    /**
     * The key named by the state's keyId, or else the account's default key. Because the elvis
     * operator also catches a null from getKey, an unknown keyId falls back to the default key as
     * well. This property must stay above the init block, because initializers run in textual
     * order.
     */
    private val keyInfo: KeyInfo? = initialState.keyId
            ?.let { session.sharedSecretStorageService().getKey(it) }
            ?: session.sharedSecretStorageService().getDefaultKey()

    /**
     * With no key, ready stays false and the step keeps its default, so the screen only gets the
     * Error event. With a key, the first step is the passphrase when the key has one, and the
     * recovery key otherwise.
     */
    init {
        if (keyInfo == null) {
            _viewEvents.post(SharedSecureStorageViewEvent.Error(stringProvider.getString(R.string.quads_no_key)))
        } else {
            val hasPassphrase = keyInfo.content.passphrase != null
            setState {
                copy(
                        ready = true,
                        hasPassphrase = hasPassphrase,
                        step = if (hasPassphrase) SharedSecureStorageViewState.Step.EnterPassphrase else SharedSecureStorageViewState.Step.EnterKey
                )
            }
        }
    }

    /**
     * Back walks the steps in reverse. ResetAll goes to EnterKey, and EnterKey goes to
     * EnterPassphrase only if the key has a passphrase. EnterKey without a passphrase, and
     * EnterPassphrase, dismiss the screen.
     */
    override fun handle(action: SharedSecureStorageAction) {
        when (action) {
            SharedSecureStorageAction.TogglePasswordVisibility -> setState { copy(passphraseVisible = !passphraseVisible) }
            SharedSecureStorageAction.Cancel -> _viewEvents.post(SharedSecureStorageViewEvent.Dismiss)
            SharedSecureStorageAction.UseKey -> setState { copy(step = SharedSecureStorageViewState.Step.EnterKey) }
            SharedSecureStorageAction.ForgotResetAll -> setState { copy(step = SharedSecureStorageViewState.Step.ResetAll) }
            // This only asks the screen to show the reset sheet; the step stays ResetAll.
            SharedSecureStorageAction.DoResetAll -> _viewEvents.post(SharedSecureStorageViewEvent.ShowResetBottomSheet)
            SharedSecureStorageAction.Back -> withState { state ->
                if (state.step == SharedSecureStorageViewState.Step.ResetAll) {
                    setState { copy(step = SharedSecureStorageViewState.Step.EnterKey) }
                } else if (state.step == SharedSecureStorageViewState.Step.EnterKey && state.hasPassphrase) {
                    setState { copy(step = SharedSecureStorageViewState.Step.EnterPassphrase) }
                } else {
                    _viewEvents.post(SharedSecureStorageViewEvent.Dismiss)
                }
            }
            is SharedSecureStorageAction.SubmitPassphrase -> submitPassphrase(action.passphrase)
            is SharedSecureStorageAction.SubmitKey -> submitKey(action.recoveryKey)
        }
    }

    private fun submitPassphrase(passphrase: String) {
        // If the key has no passphrase, or there is no key, the submission is dropped silently and
        // no loading is shown.
        val keyPassphrase = keyInfo?.content?.passphrase ?: return
        _viewEvents.post(SharedSecureStorageViewEvent.ShowModalLoading)
        viewModelScope.launch {
            // Derives the key spec from the passphrase with the key's salt and iteration count.
            // This runs on Dispatchers.Default so the derivation does not block the main thread.
            val keySpec = withContext(Dispatchers.Default) {
                RawBytesKeySpec.fromPassphrase(passphrase, keyPassphrase.salt.orEmpty(), keyPassphrase.iterations)
            }
            readSecrets(keySpec, R.string.quads_wrong_passphrase)
        }
    }

    private fun submitKey(recoveryKey: String) {
        // A recovery key that cannot be parsed gives null. The error is then shown under the
        // field, with no loading and no read.
        val keySpec = RawBytesKeySpec.fromRecoveryKey(recoveryKey)
        if (keySpec == null) {
            _viewEvents.post(SharedSecureStorageViewEvent.InlineError(stringProvider.getString(R.string.keys_backup_recovery_key_invalid)))
            return
        }
        _viewEvents.post(SharedSecureStorageViewEvent.ShowModalLoading)
        viewModelScope.launch { readSecrets(keySpec, R.string.quads_wrong_key) }
    }

    /**
     * Maps each requested secret name to its value, decrypted with keySpec. Duplicate names
     * collapse into one map entry, and an empty request finishes with an empty map. If any single
     * read throws, none of the secrets are returned. Every path hides the loading shown by the
     * caller before it posts the result.
     */
    private suspend fun readSecrets(keySpec: SsssKeySpec, wrongSecretMessage: Int) {
        val requestedSecrets = awaitState().requestedSecrets
        try {
            val secrets = requestedSecrets.associateWith { session.sharedSecretStorageService().getSecret(it, keyInfo?.id, keySpec) }
            _viewEvents.post(SharedSecureStorageViewEvent.HideModalLoading)
            _viewEvents.post(SharedSecureStorageViewEvent.FinishSuccess(secrets))
        } catch (failure: SharedSecretStorageError.BadMac) {
            _viewEvents.post(SharedSecureStorageViewEvent.HideModalLoading)
            _viewEvents.post(SharedSecureStorageViewEvent.InlineError(stringProvider.getString(wrongSecretMessage)))
        } catch (failure: Throwable) {
            _viewEvents.post(SharedSecureStorageViewEvent.HideModalLoading)
            // Any other failure ends the screen, showing the failure's own message when it has
            // one.
            _viewEvents.post(SharedSecureStorageViewEvent.Error(failure.localizedMessage ?: stringProvider.getString(R.string.quads_error)))
        }
    }
}
