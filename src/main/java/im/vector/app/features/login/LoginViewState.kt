package im.vector.app.features.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class LoginViewState(
        val asyncHomeServerLoginFlowRequest: Async<LoginMode> = Uninitialized,
        val asyncLoginAction: Async<Unit> = Uninitialized,
        val homeServerUrl: String? = null,
        val loginMode: LoginMode = LoginMode.Unknown,
        val knownServerUrls: List<String> = emptyList(),
) : MavericksState {
    fun isLoading(): Boolean = asyncHomeServerLoginFlowRequest is Loading || asyncLoginAction is Loading
}
