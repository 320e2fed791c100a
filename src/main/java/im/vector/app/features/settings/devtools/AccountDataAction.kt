/*
 * The account data screen's one request: delete the entry of a type.
 */
package im.vector.app.features.settings.devtools

import im.vector.app.core.platform.VectorViewModelAction

sealed class AccountDataAction : VectorViewModelAction {
    data class DeleteAccountData(val type: String) : AccountDataAction()
}
