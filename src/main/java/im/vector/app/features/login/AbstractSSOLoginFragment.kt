package im.vector.app.features.login

import androidx.viewbinding.ViewBinding

/**
 * Base of the sign-in screens that may sign in through the server's single sign-on.
 */
abstract class AbstractSSOLoginFragment<VB : ViewBinding> : AbstractLoginFragment<VB>()
