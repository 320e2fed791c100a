package im.vector.app.features.signout.soft

import im.vector.app.core.platform.VectorViewModelAction

sealed class SoftLogoutAction : VectorViewModelAction {
    /** Ask the server again how one signs in there. */
    object RetryLoginFlow : SoftLogoutAction()
    data class PasswordChanged(val password: String) : SoftLogoutAction()
    data class SignInAgain(val password: String) : SoftLogoutAction()
}
