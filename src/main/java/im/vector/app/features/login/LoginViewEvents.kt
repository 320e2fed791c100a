/*
 * One-shot messages from LoginViewModel to the sign-in screens, each naming the step to open next
 * or a request that failed.
 */
package im.vector.app.features.login

import im.vector.app.core.platform.VectorViewEvents

sealed interface LoginViewEvents : VectorViewEvents {
    object OpenServerSelection : LoginViewEvents
    object OpenServerUrlForm : LoginViewEvents
    object OnLoginFlowRetrieved : LoginViewEvents
    data class OnSignModeSelected(val signMode: SignMode) : LoginViewEvents
    object OnForgetPasswordClicked : LoginViewEvents
    object OnTermsRequired : LoginViewEvents
    object OnCaptchaRequired : LoginViewEvents
    object OnEmailRequired : LoginViewEvents
    object OnSendEmailSuccess : LoginViewEvents
    object OnResetPasswordSendThreePidDone : LoginViewEvents
    object OnResetPasswordMailConfirmationSuccess : LoginViewEvents
    object OnResetPasswordMailConfirmationSuccessDone : LoginViewEvents
    object OnLoginDone : LoginViewEvents
    /**
     * Carries any failure of a request, as well as the view model's own errors for an invalid
     * address, an unsupported server or an unsupported sign-up stage.
     */
    data class Failure(val throwable: Throwable) : LoginViewEvents
}
