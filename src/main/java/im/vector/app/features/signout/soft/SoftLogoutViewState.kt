package im.vector.app.features.signout.soft

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The account to sign in to again, whether its server still takes a password, the password typed and the sign-in.
 */
data class SoftLogoutViewState(
        val userId: String = "",
        val homeServerUrl: String = "",
        val asyncHomeServerLoginFlowRequest: Async<Boolean> = Uninitialized,
        val passwordValue: String = "",
        val asyncLoginAction: Async<Unit> = Uninitialized
) : MavericksState
