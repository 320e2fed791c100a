package im.vector.app.features.login

/**
 * How the chosen chat server lets one sign in, as far as this app supports it.
 */
sealed interface LoginMode {
    /** Not asked yet. */
    object Unknown : LoginMode

    /** With a user name and a password. */
    object Password : LoginMode

    /** Through the server's single sign-on, in the browser. */
    object Sso : LoginMode

    /** Either way. */
    object SsoAndPassword : LoginMode

    /** Only in ways this app does not offer. */
    object Unsupported : LoginMode
}
