package im.vector.app.features.login

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps, in memory only, the password typed at login, so that an action right after it that asks
 * for the password again (user-interactive authentication) can be done without asking the user.
 */
@Singleton
class ReAuthHelper @Inject constructor() {
    var data: String? = null
}
