package im.vector.app.features.login

/**
 * How the chosen chat server lets one sign in, as far as this app supports it.
 */
sealed interface LoginMode {
    /** Not asked yet. */
    object Unknown : LoginMode

    /** With a user name and a password. */
    object Password : LoginMode

    /** Only in ways this app does not offer. */
    object Unsupported : LoginMode
}
