/*
 * The only request the ignored users screen makes of its view model: stop ignoring one user.
 */
package im.vector.app.features.settings.ignored

import im.vector.app.core.platform.VectorViewModelAction

sealed class IgnoredUsersAction : VectorViewModelAction {
    /** Stop ignoring the user [userId]. */
    data class UnIgnore(val userId: String) : IgnoredUsersAction()
}
