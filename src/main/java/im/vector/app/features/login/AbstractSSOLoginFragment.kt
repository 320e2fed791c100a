package im.vector.app.features.login

import android.content.Intent
import android.net.Uri
import androidx.viewbinding.ViewBinding

/**
 * Base of the sign-in screens that may sign in through the server's single sign-on.
 */
abstract class AbstractSSOLoginFragment<VB : ViewBinding> : AbstractLoginFragment<VB>() {

    /** Opens the server's single sign-on in the browser, which comes back to [SSORedirectRouterActivity]. */
    protected fun openInSingleSignOn() {
        loginViewModel.getSsoUrl(SSORedirectRouterActivity.VECTOR_REDIRECT_URL)?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
