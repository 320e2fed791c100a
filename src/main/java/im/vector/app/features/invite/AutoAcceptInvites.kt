package im.vector.app.features.invite

import javax.inject.Inject

/**
 * Whether the app joins the rooms the user is invited to without asking.
 */
interface AutoAcceptInvites {
    val isEnabled: Boolean
}

/**
 * The choice fixed when the app is built: invites wait for the user.
 */
class CompileTimeAutoAcceptInvites @Inject constructor() : AutoAcceptInvites {
    override val isEnabled = false
}
