package im.vector.app.features.signout.soft

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.login.LoginMode

/**
 * The account to sign in to again, how its server lets one sign in, the password typed and the sign-in.
 */
data class SoftLogoutViewState(
        val userId: String = "",
        val homeServerUrl: String = "",
        val asyncHomeServerLoginFlowRequest: Async<LoginMode> = Uninitialized,
        val passwordValue: String = "",
        val asyncLoginAction: Async<Unit> = Uninitialized
) : MavericksState
