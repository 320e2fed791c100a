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

    companion object {
        /** The mode of a server whose login flows are [supportedLoginTypes]. */
        fun of(supportedLoginTypes: List<String>): LoginMode {
            val sso = LOGIN_TYPE_SSO in supportedLoginTypes && LOGIN_TYPE_TOKEN in supportedLoginTypes
            return when {
                LOGIN_TYPE_PASSWORD in supportedLoginTypes -> if (sso) SsoAndPassword else Password
                sso -> Sso
                else -> Unsupported
            }
        }
    }
}

private const val LOGIN_TYPE_PASSWORD = "m.login.password"
private const val LOGIN_TYPE_SSO = "m.login.sso"
private const val LOGIN_TYPE_TOKEN = "m.login.token"
