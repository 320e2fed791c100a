package im.vector.app.features.auth

import com.airbnb.mvrx.MavericksState

/**
 * The state of the screen that asks the user to authenticate again: the server's authentication [session], the
 * server's error for the last password given ([lastErrorCode]), and the [password] once the user has given it.
 */
data class ReAuthState(
        val session: String? = null,
        val lastErrorCode: String? = null,
        val password: String? = null
) : MavericksState {

    constructor(args: ReAuthActivity.Args) : this(session = args.session, lastErrorCode = args.lastErrorCode)
}
