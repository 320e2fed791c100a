package im.vector.app.features.signout.soft

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.signout.soft.epoxy.LoginErrorWithRetryItem_
import im.vector.app.features.signout.soft.epoxy.LoginHeaderItem_
import im.vector.app.features.signout.soft.epoxy.LoginPasswordFormItem_
import im.vector.app.features.signout.soft.epoxy.LoginTextItem_
import im.vector.app.features.signout.soft.epoxy.LoginTitleItem_

/**
 * The sign-in again: why it is asked, then the password form once the server is known to take one, or the
 * server's failure with a retry.
 */
class SoftLogoutController(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber
) : TypedEpoxyController<SoftLogoutViewState>() {

    interface Listener {
        fun retry()
        fun passwordEdited(password: String)
        fun signinSubmit(password: String)
    }

    var listener: Listener? = null

    override fun buildModels(data: SoftLogoutViewState?) {
        data ?: return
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
            is Success -> if (flow()) {
                LoginPasswordFormItem_()
                        .id("passwordForm")
                        .stringProvider(stringProvider)
                        .passwordValue(data.passwordValue)
                        .submitEnabled(data.passwordValue.isNotEmpty())
                        .errorText((data.asyncLoginAction as? Fail)?.error?.let { errorFormatter.describe(it) })
                        .onPasswordEdited { host.listener?.passwordEdited(it) }
                        .submitClickListener { host.listener?.signinSubmit(data.passwordValue) }
                        .addTo(this)
            } else {
                LoginTextItem_().id("unsupported").text(stringProvider.getString(R.string.login_mode_not_supported)).addTo(this)
            }
            else -> Unit
        }
    }
}
