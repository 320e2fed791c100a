/*
 * Turns the soft logout view state into a list: header, title and a notice naming the server and
 * user, then what the server's login flow allows, and last the clear-data button. The login flow
 * request decides the middle part. A failure shows its described error with a retry, and a success
 * shows the password form, the single sign-on button or both. While the request is loading,
 * nothing appears there. Every user input goes out through the listener, which the fragment sets.
 */
package im.vector.app.features.signout.soft

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.login.LoginMode
import im.vector.app.features.signout.soft.epoxy.LoginCenterButtonItem_
import im.vector.app.features.signout.soft.epoxy.LoginErrorWithRetryItem_
import im.vector.app.features.signout.soft.epoxy.LoginHeaderItem_
import im.vector.app.features.signout.soft.epoxy.LoginPasswordFormItem_
import im.vector.app.features.signout.soft.epoxy.LoginRedButtonItem_
import im.vector.app.features.signout.soft.epoxy.LoginTextItem_
import im.vector.app.features.signout.soft.epoxy.LoginTitleItem_

/**
 * The sign-in again: why it is asked, then the password form and the single sign-on that the server offers, or the
 * server's failure with a retry; and the button that clears the session's data.
 */
class SoftLogoutController(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber
) : TypedEpoxyController<SoftLogoutViewState>() {

    interface Listener {
        fun retry()
        fun passwordEdited(password: String)
        fun signinSubmit(password: String)
        fun ssoSubmit()
        fun clearDataSubmit()
    }

    /**
     * This is null while no view is attached, and item callbacks then do nothing.
     */
    var listener: Listener? = null

    override fun buildModels(data: SoftLogoutViewState?) {
        data ?: return
        // host names the controller inside the item callbacks, which read listener at click time,
        // so a listener set or cleared after the build still applies.
        val host = this
        LoginHeaderItem_().id("header").addTo(this)
        LoginTitleItem_().id("title").text(stringProvider.getString(R.string.soft_logout_title)).addTo(this)
        LoginTextItem_().id("notice").text(stringProvider.getString(R.string.soft_logout_signin_notice, data.homeServerUrl, data.userId)).addTo(this)
        when (val flow = data.asyncHomeServerLoginFlowRequest) {
            is Fail -> LoginErrorWithRetryItem_()
                    .id("flowError")
                    .text(errorFormatter.describe(flow.error))
                    .listener { host.listener?.retry() }
                    .addTo(this)
            is Success -> {
                // Password gives the form alone, Sso gives the button alone, and SsoAndPassword
                // gives both; any other mode gives neither and shows the unsupported notice below.
                val password = flow() == LoginMode.Password || flow() == LoginMode.SsoAndPassword
                val sso = flow() == LoginMode.Sso || flow() == LoginMode.SsoAndPassword
                // Submit stays disabled while the password is empty. The value submitted is the
                // state's, which stays current because each edit updates state and rebuilds the
                // list.
                if (password) LoginPasswordFormItem_()
                        .id("passwordForm")
                        .stringProvider(stringProvider)
                        .passwordValue(data.passwordValue)
                        .submitEnabled(data.passwordValue.isNotEmpty())
                        .errorText((data.asyncLoginAction as? Fail)?.error?.let {
                            // A failed sign-in is shown under the form. NotSameUser gets its own
                            // text naming the expected user, and other errors are described by the
                            // error formatter.
                            if (it is SoftLogoutViewModel.NotSameUser) stringProvider.getString(R.string.soft_logout_sso_not_same_user_error, data.userId)
                            else errorFormatter.describe(it)
                        })
                        .onPasswordEdited { host.listener?.passwordEdited(it) }
                        .submitClickListener { host.listener?.signinSubmit(data.passwordValue) }
                        .addTo(this)
                if (sso) LoginCenterButtonItem_()
                        .id("sso")
                        .text(stringProvider.getString(R.string.login_signin_sso))
                        .listener { host.listener?.ssoSubmit() }
                        .addTo(this)
                // With no form to hold it, the failed sign-in's error is shown as a text item
                // instead.
                if (!password) (data.asyncLoginAction as? Fail)?.error?.let {
                    LoginTextItem_()
                            .id("ssoError")
                            .text(if (it is SoftLogoutViewModel.NotSameUser) stringProvider.getString(R.string.soft_logout_sso_not_same_user_error, data.userId)
                            else errorFormatter.describe(it))
                            .addTo(this)
                }
                if (!password && !sso) LoginTextItem_().id("unsupported").text(stringProvider.getString(R.string.login_mode_not_supported)).addTo(this)
            }
            else -> Unit
        }
        // The way out for a user who can't sign in again, whatever the server answers.
        LoginRedButtonItem_()
                .id("clearData")
                .text(stringProvider.getString(R.string.soft_logout_clear_data_submit))
                .listener { host.listener?.clearDataSubmit() }
                .addTo(this)
    }
}
