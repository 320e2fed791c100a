package im.vector.app.features.auth

import org.gallarel.android.sdk.api.auth.AuthenticationService

/**
 * Asks the user to authenticate again before a sensitive action.
 */
class ReAuthActivity : Hilt_ReAuthActivity() {

    lateinit var authenticationService: AuthenticationService
}
