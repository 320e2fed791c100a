package im.vector.app.features.login

import im.vector.app.core.platform.VectorViewModelAction

sealed interface LoginAction : VectorViewModelAction {
    /** The user wants to sign in: the server address form comes next. */
    object OnGetStarted : LoginAction

    /** The user chose the chat server at [homeServerUrl]. */
    data class UpdateHomeServer(val homeServerUrl: String) : LoginAction

    data class LoginOrRegister(val username: String, val password: String, val initialDeviceName: String) : LoginAction

    /** Back to the choice of server. */
    object ResetHomeServerUrl : LoginAction
}
