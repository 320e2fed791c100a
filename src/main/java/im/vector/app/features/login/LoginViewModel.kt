/*
 * Drives the whole sign-in flow as a Mavericks view model. Fragments send LoginAction values to
 * handle, and each handler updates LoginViewState through setState and posts LoginViewEvents
 * telling the screens where to go next. Network work runs in coroutines kept in the single
 * currentJob slot, so starting any request cancels the one before it. A sign-up keeps its first
 * LoginOrRegister in pendingRegistration while onRegistrationResult and continueRegistration work
 * through the server's stages. Every successful path ends in onSessionCreated, which makes the
 * session active, starts its sync and clears the sign-up state.
 */
package im.vector.app.features.login

import android.content.Context
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.HomeServerHistory
import org.gallarel.android.sdk.api.auth.registration.RegistrationResult
import org.gallarel.android.sdk.api.session.Session
import com.fenlavel.chat.R

/**
 * The sign-in flow: the choice of chat server, sign-up or sign-in, then the user name and password (a sign-up goes
 * through the stages the server asks for) or the server's single sign-on, or a password reset by e-mail. Once signed
 * in or up, the new session becomes the active one and starts syncing.
 */
class LoginViewModel @AssistedInject constructor(
        @Assisted initialState: LoginViewState,
        private val applicationContext: Context,
        private val authenticationService: AuthenticationService,
        private val activeSessionHolder: ActiveSessionHolder,
        private val homeServerConnectionConfigFactory: HomeServerConnectionConfigFactory,
        private val reAuthHelper: ReAuthHelper,
        private val stringProvider: StringProvider,
        private val homeServerHistoryService: HomeServerHistory,
        private val notificationEventDecryptionListener: NotificationEventDecryptionListener,
) : VectorViewModel<LoginViewState, LoginAction, LoginViewEvents>(initialState) {

    /**
     * Hilt builds this factory with the other constructor arguments, so only the initial state is
     * passed at creation.
     */
    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<LoginViewModel, LoginViewState> {
        override fun create(initialState: LoginViewState): LoginViewModel
    }

    /**
     * Mavericks looks up this companion to create the view model, and it delegates to the Hilt
     * factory above.
     */
    companion object : MavericksViewModelFactory<LoginViewModel, LoginViewState> by hiltMavericksViewModelFactory()

    /**
     * Holds the one running request. Every handler cancels it before starting its own, and each
     * catch rethrows CancellationException, so a superseded request posts no Failure and sets no
     * Fail state.
     */
    private var currentJob: Job? = null

    init {
        // The known servers are read once here and refreshed after each successful server lookup.
        setState { copy(knownServerUrls = homeServerHistoryService.getKnownServersUrls()) }
    }

    override fun handle(action: LoginAction) {
        when (action) {
            // Reads the history itself rather than the state. With no server used before, the
            // address form opens; otherwise the list of known servers does.
            LoginAction.OnGetStarted -> _viewEvents.post(
                    if (homeServerHistoryService.getKnownServersUrls().isEmpty()) LoginViewEvents.OpenServerUrlForm else LoginViewEvents.OpenServerSelection
            )
            LoginAction.ChooseOtherServer -> _viewEvents.post(LoginViewEvents.OpenServerUrlForm)
            is LoginAction.LoginWithToken -> handleLoginWithToken(action)
            is LoginAction.UpdateHomeServer -> handleUpdateHomeserver(action)
            is LoginAction.UpdateSignMode -> handleUpdateSignMode(action)
            is LoginAction.LoginOrRegister -> handleLogin(action)
            // AcceptTerms and CaptchaDone only do anything while a sign-up is pending; see
            // continueRegistration.
            LoginAction.AcceptTerms -> continueRegistration { authenticationService.getRegistrationWizard().acceptTerms() }
            is LoginAction.CaptchaDone -> continueRegistration { authenticationService.getRegistrationWizard().performReCaptcha(action.captchaResponse) }
            is LoginAction.AddEmail -> handleAddEmail(action)
            is LoginAction.CheckIfEmailHasBeenValidated -> handleCheckIfEmailHasBeenValidated(action)
            // Cancels whatever request is running, normally the e-mail polling, whose delay then
            // ends its loop.
            LoginAction.StopEmailValidationCheck -> currentJob?.cancel()
            LoginAction.OnForgetPasswordClicked -> _viewEvents.post(LoginViewEvents.OnForgetPasswordClicked)
            is LoginAction.ResetPassword -> handleResetPassword(action)
            LoginAction.ResetPasswordMailConfirmed -> handleResetPasswordMailConfirmed()
            LoginAction.ResetPasswordDone -> _viewEvents.post(LoginViewEvents.OnResetPasswordMailConfirmationSuccessDone)
            LoginAction.ResetHomeServerUrl -> handleResetHomeServerUrl()
        }
    }

    private fun handleResetHomeServerUrl() {
        // Stops any running request and drops the authentication service's pending sign-in or
        // sign-up before the server fields are cleared.
        currentJob?.cancel()
        authenticationService.cancelPendingLoginOrRegistration()
        // Only the server, the two modes and two request fields are reset; knownServerUrls keeps
        // its list.
        setState {
            copy(
                    asyncHomeServerLoginFlowRequest = Uninitialized,
                    asyncLoginAction = Uninitialized,
                    homeServerUrl = null,
                    loginMode = LoginMode.Unknown,
                    signMode = SignMode.Unknown
            )
        }
    }

    private fun handleUpdateHomeserver(action: LoginAction.UpdateHomeServer) {
        val homeServerConnectionConfig = homeServerConnectionConfigFactory.create(action.homeServerUrl)
        // An address the factory can't turn into a connection config is reported at once. The
        // running request is not cancelled and the state is left as it is.
        if (homeServerConnectionConfig == null) {
            _viewEvents.post(LoginViewEvents.Failure(Throwable(stringProvider.getString(R.string.login_error_homeserver_not_valid))))
            return
        }
        currentJob?.cancel()
        setState { copy(asyncHomeServerLoginFlowRequest = Loading()) }
        currentJob = viewModelScope.launch {
            // Clears the wizard state kept from an earlier server before this server's login flows
            // are requested.
            authenticationService.cancelPendingLoginOrRegistration()
            val result = try {
                authenticationService.getLoginFlow(homeServerConnectionConfig)
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncHomeServerLoginFlowRequest = Fail(failure)) }
                return@launch
            }
            // The address the server answered with is what goes into history and state, so it
            // joins knownServerUrls in the copy below.
            homeServerHistoryService.addHomeServerToHistory(result.homeServerUrl)
            // For example, password, sso and token types give SsoAndPassword, while password and
            // sso without token give plain Password.
            val loginMode = LoginMode.of(result.supportedLoginTypes)
            setState {
                copy(
                        asyncHomeServerLoginFlowRequest = Success(loginMode),
                        homeServerUrl = result.homeServerUrl,
                        loginMode = loginMode,
                        knownServerUrls = homeServerHistoryService.getKnownServersUrls()
                )
            }
            // An unsupported server still ends as Success with its address stored, but the screens
            // get a Failure event instead of moving on.
            if (loginMode != LoginMode.Unsupported) {
                _viewEvents.post(LoginViewEvents.OnLoginFlowRetrieved)
            } else {
                _viewEvents.post(LoginViewEvents.Failure(Throwable(stringProvider.getString(R.string.login_mode_not_supported))))
            }
        }
    }

    /** A sign-up first asks the server for its stages: a server that takes none refuses it here. */
    private fun handleUpdateSignMode(action: LoginAction.UpdateSignMode) {
        // SignIn, or any mode other than SignUp, is set and announced at once, with no request.
        if (action.signMode != SignMode.SignUp) {
            setState { copy(signMode = action.signMode) }
            _viewEvents.post(LoginViewEvents.OnSignModeSelected(action.signMode))
            return
        }
        currentJob?.cancel()
        setState { copy(asyncRegistration = Loading()) }
        currentJob = viewModelScope.launch {
            try {
                // The returned flow is not kept; only whether the call succeeds decides the
                // outcome.
                authenticationService.getRegistrationWizard().getRegistrationFlow()
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncRegistration = Fail(failure)) }
                return@launch
            }
            // signMode becomes SignUp only after the server answers. A failed fetch leaves the
            // earlier mode, so a later LoginOrRegister signs in instead of registering.
            setState { copy(asyncRegistration = Uninitialized, signMode = SignMode.SignUp) }
            _viewEvents.post(LoginViewEvents.OnSignModeSelected(SignMode.SignUp))
        }
    }

    /** The sign-up under way, while the user reads the server's terms. */
    private var pendingRegistration: LoginAction.LoginOrRegister? = null

    /** The account asked for; null while the terms screen asks the user. */
    private suspend fun register(action: LoginAction.LoginOrRegister): Session? {
        // Stored before the request so that later stages can pass its password to
        // onSessionCreated. continueRegistration does nothing while this is null.
        pendingRegistration = action
        return onRegistrationResult(authenticationService.getRegistrationWizard().createAccount(action.username, action.password, action.initialDeviceName))
    }

    /**
     * The terms, captcha and e-mail stages open their screens, the dummy stage is done at once; other stages this app
     * does not do.
     */
    private suspend fun onRegistrationResult(result: RegistrationResult): Session? {
        // A sign-up that needs no more stages returns its session straight away.
        if (result is RegistrationResult.Success) return result.session
        val flowResult = (result as RegistrationResult.FlowResponse).flowResult
        // Null means a screen now waits for the user. A missing stage that none of these branches
        // names throws, and the caller's catch reports it as a Failure.
        return when {
            // The stages are checked in this fixed order, whatever order the server lists them in.
            // Missing stages of captcha and terms open the terms screen first, and the captcha
            // screen can only come with a later result.
            LOGIN_TYPE_TERMS in flowResult.missingStages -> {
                // The policies are kept in the state for the terms screen to show.
                setState { copy(termsPolicies = flowResult.termsPolicies) }
                _viewEvents.post(LoginViewEvents.OnTermsRequired)
                null
            }
            LOGIN_TYPE_RECAPTCHA in flowResult.missingStages -> {
                // This key is what LoginCaptchaFragment writes into its page.
                setState { copy(captchaPublicKey = flowResult.captchaPublicKey) }
                _viewEvents.post(LoginViewEvents.OnCaptchaRequired)
                null
            }
            LOGIN_TYPE_EMAIL in flowResult.missingStages -> {
                _viewEvents.post(LoginViewEvents.OnEmailRequired)
                null
            }
            // The dummy stage needs no input, so its result is handled again at once. That can
            // lead on to another stage or to the session.
            LOGIN_TYPE_DUMMY in flowResult.missingStages -> onRegistrationResult(authenticationService.getRegistrationWizard().dummy())
            else -> throw Throwable(stringProvider.getString(R.string.login_registration_not_supported))
        }
    }

    /** Goes on with the sign-up under way through a stage ([stage]), [loading] or in the background. */
    private fun continueRegistration(loading: Boolean = true, stage: suspend () -> RegistrationResult) {
        // With no sign-up under way, the action is ignored.
        val action = pendingRegistration ?: return
        currentJob?.cancel()
        // The background form (loading = false) leaves asyncLoginAction as it is while it polls.
        if (loading) setState { copy(asyncLoginAction = Loading()) }
        currentJob = viewModelScope.launch {
            val session = try {
                onRegistrationResult(stage())
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncLoginAction = Fail(failure)) }
                return@launch
            }
            // A null session means another stage screen has opened, so loading is cleared rather
            // than marked failed. The pending action's password goes on to the new session.
            if (session == null) setState { copy(asyncLoginAction = Uninitialized) } else onSessionCreated(session, action.password)
        }
    }

    private fun handleAddEmail(action: LoginAction.AddEmail) {
        currentJob?.cancel()
        setState { copy(asyncLoginAction = Loading()) }
        currentJob = viewModelScope.launch {
            try {
                // The returned result is not used. On success the address is kept in
                // registrationEmail for the screens.
                authenticationService.getRegistrationWizard().addEmail(action.email)
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncLoginAction = Fail(failure)) }
                return@launch
            }
            setState { copy(asyncLoginAction = Uninitialized, registrationEmail = action.email) }
            _viewEvents.post(LoginViewEvents.OnSendEmailSuccess)
        }
    }

    /** The e-mail stage is done again every [LoginAction.CheckIfEmailHasBeenValidated.delayMillis] until the link is opened. */
    private fun handleCheckIfEmailHasBeenValidated(action: LoginAction.CheckIfEmailHasBeenValidated) = continueRegistration(loading = false) {
        var result: RegistrationResult
        // Each pass waits first, then asks once. With delayMillis 5000, the checks come about 5,
        // 10 and 15 seconds after the start, until the result is a session or no longer lists the
        // e-mail stage.
        do {
            // delay is cancellable, so StopEmailValidationCheck or any new request ends the loop
            // here.
            delay(action.delayMillis)
            result = authenticationService.getRegistrationWizard().checkIfEmailHasBeenValidated()
        } while (result is RegistrationResult.FlowResponse && LOGIN_TYPE_EMAIL in result.flowResult.missingStages)
        // The last result goes through onRegistrationResult in continueRegistration, so any stage
        // that follows still opens its screen.
        result
    }

    private fun handleResetPassword(action: LoginAction.ResetPassword) {
        currentJob?.cancel()
        setState { copy(asyncResetPassword = Loading()) }
        currentJob = viewModelScope.launch {
            try {
                // The answer is not kept. On success the e-mail is stored for the confirmation
                // screen's notice.
                authenticationService.getLoginWizard().resetPassword(action.email, action.newPassword)
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncResetPassword = Fail(failure)) }
                return@launch
            }
            setState { copy(asyncResetPassword = Success(Unit), resetPasswordEmail = action.email) }
            _viewEvents.post(LoginViewEvents.OnResetPasswordSendThreePidDone)
        }
    }

    private fun handleResetPasswordMailConfirmed() {
        currentJob?.cancel()
        setState { copy(asyncResetMailConfirmed = Loading()) }
        currentJob = viewModelScope.launch {
            try {
                // This is called after the user has opened the mailed link. Its answer is not kept
                // either.
                authenticationService.getLoginWizard().resetPasswordMailConfirmed()
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncResetMailConfirmed = Fail(failure)) }
                return@launch
            }
            // Clearing the e-mail ends the reset. The confirmation screen keeps its notice text,
            // since it only writes a non-null address.
            setState { copy(asyncResetMailConfirmed = Success(Unit), resetPasswordEmail = null) }
            _viewEvents.post(LoginViewEvents.OnResetPasswordMailConfirmationSuccess)
        }
    }

    private fun handleLogin(action: LoginAction.LoginOrRegister) {
        currentJob?.cancel()
        setState { copy(asyncLoginAction = Loading()) }
        currentJob = viewModelScope.launch {
            val session = try {
                // awaitState returns the state once pending setState calls have run, so a sign
                // mode set just before this action is seen.
                if (awaitState().signMode == SignMode.SignUp) register(action)
                else authenticationService.getLoginWizard().login(action.username, action.password, action.initialDeviceName)
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncLoginAction = Fail(failure)) }
                return@launch
            }
            // Only the sign-up path returns null, when a stage screen has opened.
            if (session == null) setState { copy(asyncLoginAction = Uninitialized) } else onSessionCreated(session, action.password)
        }
    }

    /** The address of the server's single sign-on, which comes back to the app (`SSORedirectRouterActivity`) with a login token. */
    fun getSsoUrl(redirectUrl: String): String? = authenticationService.getSsoUrl(redirectUrl)

    private fun handleLoginWithToken(action: LoginAction.LoginWithToken) {
        currentJob?.cancel()
        setState { copy(asyncLoginAction = Loading()) }
        currentJob = viewModelScope.launch {
            val session = try {
                authenticationService.getLoginWizard().loginWithToken(action.loginToken)
            } catch (failure: Throwable) {
                if (failure is CancellationException) throw failure
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncLoginAction = Fail(failure)) }
                return@launch
            }
            onSessionCreated(session, null)
        }
    }

    private fun onSessionCreated(session: Session, password: String?) {
        // reAuthHelper gets the password typed for this sign-in or sign-up, or null after a token
        // login.
        reAuthHelper.data = password
        activeSessionHolder.setActiveSession(session)
        // Sync starts only once the session is the active one. The notification listener is
        // attached to the holder after that.
        session.syncService().start()
        notificationEventDecryptionListener.attachActiveSessionHolder(activeSessionHolder)
        // Once a session exists, the wizard's pending state and pendingRegistration are no longer
        // needed, so both are cleared.
        authenticationService.cancelPendingLoginOrRegistration()
        pendingRegistration = null
        setState { copy(asyncLoginAction = Success(Unit)) }
        _viewEvents.post(LoginViewEvents.OnLoginDone)
    }
}

/**
 * These are the stage names matched against missingStages in onRegistrationResult. A missing stage
 * not named here makes the sign-up fail.
 */
private const val LOGIN_TYPE_DUMMY = "m.login.dummy"
private const val LOGIN_TYPE_TERMS = "m.login.terms"
private const val LOGIN_TYPE_RECAPTCHA = "m.login.recaptcha"
private const val LOGIN_TYPE_EMAIL = "m.login.email.identity"
