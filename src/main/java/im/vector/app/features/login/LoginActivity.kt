package im.vector.app.features.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.call.DialogClickRouter
import im.vector.app.features.login.terms.LoginTermsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The sign-in screens: the splash, the choice of chat server, sign-up or sign-in, then the user name and password or single sign-on
 * (with a sign-up's terms, captcha and e-mail stages, or a password reset by e-mail).
 * Once signed in, the app starts anew from its launcher, which opens the new session. The soft-logout
 * screen extends it.
 */
open class LoginActivity : Hilt_LoginActivity<ActivitySimpleBinding>() {

    private val loginViewModel: LoginViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, firstFragment()) }
        }
        loginViewModel.viewEvents.stream()
                .onEach { handleLoginViewEvents(it) }
                .launchIn(lifecycleScope)
        loginViewModel.stateFlow
                .onEach { if (it.isLoading()) showWaitingView() else hideWaitingView() }
                .launchIn(lifecycleScope)
    }

    /** Back from the server's single sign-on (through [SSORedirectRouterActivity]): signs in with its login token. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.getQueryParameter("loginToken")?.let { signInWithToken(it) }
    }

    /** Signs in with the single sign-on's [loginToken]. */
    protected open fun signInWithToken(loginToken: String) = loginViewModel.handle(LoginAction.LoginWithToken(loginToken))

    /** The screen the sign-in starts with. */
    protected open fun firstFragment(): Fragment = LoginSplashFragment()

    private fun handleLoginViewEvents(event: LoginViewEvents) {
        when (event) {
            LoginViewEvents.OpenServerSelection -> addFragmentToBackstack(LoginServerSelectionFragment())
            LoginViewEvents.OpenServerUrlForm -> addFragmentToBackstack(LoginServerUrlFormFragment())
            LoginViewEvents.OnLoginFlowRetrieved -> addFragmentToBackstack(LoginSignUpSignInSelectionFragment())
            is LoginViewEvents.OnSignModeSelected -> addFragmentToBackstack(LoginFragment())
            LoginViewEvents.OnTermsRequired -> addFragmentToBackstack(LoginTermsFragment())
            LoginViewEvents.OnCaptchaRequired -> addFragmentToBackstack(LoginCaptchaFragment())
            LoginViewEvents.OnEmailRequired -> addFragmentToBackstack(LoginGenericTextInputFormFragment())
            LoginViewEvents.OnSendEmailSuccess -> addFragmentToBackstack(LoginWaitForEmailFragment())
            LoginViewEvents.OnForgetPasswordClicked -> addFragmentToBackstack(LoginResetPasswordFragment(), RESET_PASSWORD)
            LoginViewEvents.OnResetPasswordSendThreePidDone -> addFragmentToBackstack(LoginResetPasswordMailConfirmationFragment())
            LoginViewEvents.OnResetPasswordMailConfirmationSuccess -> addFragmentToBackstack(LoginResetPasswordSuccessFragment())
            LoginViewEvents.OnResetPasswordMailConfirmationSuccessDone ->
                supportFragmentManager.popBackStack(RESET_PASSWORD, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            LoginViewEvents.OnLoginDone -> onLoginDone()
            is LoginViewEvents.Failure -> showFailure(event.throwable)
        }
    }

    private fun addFragmentToBackstack(fragment: Fragment, name: String? = null) {
        supportFragmentManager.commit {
            replace(R.id.simpleFragmentContainer, fragment)
            addToBackStack(name)
        }
    }

    private fun showFailure(throwable: Throwable) {
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.login_error_title)
                .setMessage(singletonEntryPoint().provideErrorFormatter().describe(throwable))
                .setPositiveButton(android.R.string.ok, DialogClickRouter(this, 2))
                .show()
    }

    protected fun onLoginDone() {
        packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        /** Opens the sign-in screen under way with the single sign-on's redirect [data]. */
        fun redirectIntent(context: Context, data: Uri?): Intent = Intent(context, LoginActivity::class.java)
                .setData(data)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /** The back stack entry of the reset screens, popped once the password is reset. */
        private const val RESET_PASSWORD = "resetPassword"

        /** The failure dialog's button. */
        @JvmStatic
        fun onDialogClick(activity: LoginActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
