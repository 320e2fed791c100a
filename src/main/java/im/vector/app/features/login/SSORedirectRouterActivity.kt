package im.vector.app.features.login

import android.os.Bundle
import im.vector.app.features.navigation.Navigator
import javax.inject.Inject

/**
 * Receives the server's single sign-on redirect (at [VECTOR_REDIRECT_URL], with the login token) and hands it to the
 * sign-in screen.
 */
class SSORedirectRouterActivity : Hilt_SSORedirectRouterActivity() {

    @Inject lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.loginSSORedirect(this, intent.data)
        finish()
    }

    companion object {
        /** Where the single sign-on sends the browser back to the app. */
        const val VECTOR_REDIRECT_URL = "com.fenlavel.chat://connect"
    }
}
