package im.vector.app.features.login

import im.vector.app.features.navigation.Navigator

/**
 * Receives the server's single sign-on redirect.
 */
class SSORedirectRouterActivity : Hilt_SSORedirectRouterActivity() {

    lateinit var navigator: Navigator
}
