/*
 * Mavericks state for the login screens, with one Async per server request (login flow lookup,
 * login, registration, password reset and its mail confirmation), plus the values those steps
 * produce, such as sign mode, server URL, terms to accept and captcha key.
 */
package im.vector.app.features.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.auth.registration.TermPolicy

data class LoginViewState(
        val asyncHomeServerLoginFlowRequest: Async<LoginMode> = Uninitialized,
        val asyncLoginAction: Async<Unit> = Uninitialized,
        val asyncRegistration: Async<Unit> = Uninitialized,
        val asyncResetPassword: Async<Unit> = Uninitialized,
        val asyncResetMailConfirmed: Async<Unit> = Uninitialized,
        val signMode: SignMode = SignMode.Unknown,
        val resetPasswordEmail: String? = null,
        val termsPolicies: List<TermPolicy> = emptyList(),
        val captchaPublicKey: String? = null,
        val registrationEmail: String? = null,
        val homeServerUrl: String? = null,
        val loginMode: LoginMode = LoginMode.Unknown,
        val knownServerUrls: List<String> = emptyList(),
) : MavericksState {
    /**
     * True while any of the five requests is in flight; Uninitialized, Success and Fail do not
     * count.
     */
    fun isLoading(): Boolean = listOf(asyncHomeServerLoginFlowRequest, asyncLoginAction, asyncRegistration, asyncResetPassword,
            asyncResetMailConfirmed).any { it is Loading }
}
