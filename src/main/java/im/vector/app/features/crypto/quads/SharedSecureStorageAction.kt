/*
 * Lists the actions the secret storage screen sends to its view model: moving between steps,
 * cancelling, resetting everything, and submitting a passphrase or recovery key to unlock.
 */
package im.vector.app.features.crypto.quads

import im.vector.app.core.platform.VectorViewModelAction

sealed class SharedSecureStorageAction : VectorViewModelAction {
    object TogglePasswordVisibility : SharedSecureStorageAction()
    object Cancel : SharedSecureStorageAction()
    object Back : SharedSecureStorageAction()
    object UseKey : SharedSecureStorageAction()
    object ForgotResetAll : SharedSecureStorageAction()
    object DoResetAll : SharedSecureStorageAction()
    data class SubmitPassphrase(val passphrase: String) : SharedSecureStorageAction()
    data class SubmitKey(val recoveryKey: String) : SharedSecureStorageAction()
}
