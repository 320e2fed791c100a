package im.vector.app.features.signout.soft

import android.net.Uri
import android.os.Build
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.login.LoginMode
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.session.Session

/**
 * Signs the signed-out [session]'s account in again with its password or the server's single sign-on, on the same
 * server and device, and makes the new session the active one; or removes the session's data.
 */
class SoftLogoutViewModel(
        initialState: SoftLogoutViewState,
        private val session: Session,
        private val activeSessionHolder: ActiveSessionHolder,
        private val authenticationService: AuthenticationService,
        private val notificationEventDecryptionListener: NotificationEventDecryptionListener
) : VectorViewModel<SoftLogoutViewState, SoftLogoutAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<SoftLogoutViewModel, SoftLogoutViewState> {
        override fun create(initialState: SoftLogoutViewState): SoftLogoutViewModel
    }

    companion object : MavericksViewModelFactory<SoftLogoutViewModel, SoftLogoutViewState> by hiltMavericksViewModelFactory()

    /** The single sign-on signed in another account than the signed-out one. */
    class NotSameUser : Exception()

    init {
        setState { copy(userId = session.myUserId, homeServerUrl = session.sessionParams.homeServerUrl) }
        getLoginFlow()
    }

    override fun handle(action: SoftLogoutAction) {
        when (action) {
            SoftLogoutAction.RetryLoginFlow -> getLoginFlow()
            is SoftLogoutAction.PasswordChanged -> setState { copy(passwordValue = action.password) }
            // On the session's own device: the new session keeps its store (its rooms and keys).
            is SoftLogoutAction.SignInAgain -> signInAgain { it.login(session.myUserId, action.password, Build.MODEL, deviceId) }
            is SoftLogoutAction.SignInAgainWithToken -> signInAgain { wizard ->
                wizard.loginWithToken(action.loginToken, deviceId).also {
                    // Another account's new session is signed out at once; this one stays signed out.
                    if (it.myUserId != session.myUserId) {
                        it.signOut(signOutFromHomeserver = true)
                        throw NotSameUser()
                    }
                }
            }
            SoftLogoutAction.ClearData -> viewModelScope.launch {
                activeSessionHolder.signOut(signOutFromHomeserver = false)
                // No session is left: leaving as after a sign-in, the launcher shows the sign-in screen.
                setState { copy(asyncLoginAction = Success(Unit)) }
            }
        }
    }

    private fun getLoginFlow() {
        setState { copy(asyncHomeServerLoginFlowRequest = Loading()) }
        viewModelScope.launch {
            val result = try {
                authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse(session.sessionParams.homeServerUrl)))
            } catch (failure: Throwable) {
                setState { copy(asyncHomeServerLoginFlowRequest = Fail(failure)) }
                return@launch
            }
            setState { copy(asyncHomeServerLoginFlowRequest = Success(LoginMode.of(result.supportedLoginTypes))) }
        }
    }

    private val deviceId get() = session.sessionParams.credentials.deviceId

    private fun signInAgain(login: suspend (LoginWizard) -> Session) {
        setState { copy(asyncLoginAction = Loading()) }
        viewModelScope.launch {
            val newSession = try {
                login(authenticationService.getLoginWizard())
            } catch (failure: Throwable) {
                setState { copy(asyncLoginAction = Fail(failure)) }
                return@launch
            }
            activeSessionHolder.setActiveSession(newSession)
            newSession.syncService().start()
            notificationEventDecryptionListener.attachActiveSessionHolder(activeSessionHolder)
            setState { copy(asyncLoginAction = Success(Unit)) }
        }
    }
}
