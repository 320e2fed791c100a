package im.vector.app.features.signout.soft

import im.vector.app.core.platform.VectorViewModelAction

sealed class SoftLogoutAction : VectorViewModelAction {
    /** Ask the server again how one signs in there. */
    object RetryLoginFlow : SoftLogoutAction()
    data class PasswordChanged(val password: String) : SoftLogoutAction()
    data class SignInAgain(val password: String) : SoftLogoutAction()
    /** Back from the server's single sign-on with [loginToken]: signs the same account in again with it. */
    data class SignInAgainWithToken(val loginToken: String) : SoftLogoutAction()
    /** Removes the session's data from the device (the user confirmed). */
    object ClearData : SoftLogoutAction()
}
