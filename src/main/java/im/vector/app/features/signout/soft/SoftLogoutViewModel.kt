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
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session

/**
 * Signs the signed-out [session]'s account in again with its password, on the same server and device, and makes the
 * new session the active one.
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

    companion object : MavericksViewModelFactory<SoftLogoutViewModel, SoftLogoutViewState> by hiltMavericksViewModelFactory() {
        private const val LOGIN_TYPE_PASSWORD = "m.login.password"
    }

    init {
        setState { copy(userId = session.myUserId, homeServerUrl = session.sessionParams.homeServerUrl) }
        getLoginFlow()
    }

    override fun handle(action: SoftLogoutAction) {
        when (action) {
            SoftLogoutAction.RetryLoginFlow -> getLoginFlow()
            is SoftLogoutAction.PasswordChanged -> setState { copy(passwordValue = action.password) }
            is SoftLogoutAction.SignInAgain -> signInAgain(action.password)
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
            setState { copy(asyncHomeServerLoginFlowRequest = Success(LOGIN_TYPE_PASSWORD in result.supportedLoginTypes)) }
        }
    }

    private fun signInAgain(password: String) {
        setState { copy(asyncLoginAction = Loading()) }
        viewModelScope.launch {
            val newSession = try {
                // On the session's own device: the new session keeps its store (its rooms and keys).
                authenticationService.getLoginWizard().login(session.myUserId, password, Build.MODEL, session.sessionParams.credentials.deviceId)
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
