package im.vector.app.features.login

import im.vector.app.core.platform.VectorViewModelAction

sealed interface LoginAction : VectorViewModelAction {
    /** The user wants to sign in: the server address form comes next. */
    object OnGetStarted : LoginAction

    /** The user chose the chat server at [homeServerUrl]. */
    data class UpdateHomeServer(val homeServerUrl: String) : LoginAction

    /** After the server: sign up or sign in. */
    data class UpdateSignMode(val signMode: SignMode) : LoginAction

    /** From the sign-in form: the password is forgotten. */
    object OnForgetPasswordClicked : LoginAction

    /** Mails [email] a link to confirm a reset to [newPassword]. */
    data class ResetPassword(val email: String, val newPassword: String) : LoginAction

    /** The mail's link is opened: the new password is set. */
    object ResetPasswordMailConfirmed : LoginAction

    /** Back from the reset to the sign-in form. */
    object ResetPasswordDone : LoginAction

    /** The sign-up's terms are accepted. */
    object AcceptTerms : LoginAction

    /** The sign-up's captcha is solved: the captcha service gave [captchaResponse]. */
    data class CaptchaDone(val captchaResponse: String) : LoginAction

    /** The sign-up's e-mail stage: mails [email] a link to confirm it. */
    data class AddEmail(val email: String) : LoginAction

    /** Checks every [delayMillis] whether the mailed link is opened; once it is, the sign-up goes on. */
    data class CheckIfEmailHasBeenValidated(val delayMillis: Long) : LoginAction

    /** Stops checking the mailed link. */
    object StopEmailValidationCheck : LoginAction

    /** Signs in, or signs up in [SignMode.SignUp]. */
    data class LoginOrRegister(val username: String, val password: String, val initialDeviceName: String) : LoginAction

    /** From the server selection: another server, by its address. */
    object ChooseOtherServer : LoginAction

    /** Back from the server's single sign-on with [loginToken]: signs in with it. */
    data class LoginWithToken(val loginToken: String) : LoginAction

    /** Back to the choice of server. */
    object ResetHomeServerUrl : LoginAction
}
