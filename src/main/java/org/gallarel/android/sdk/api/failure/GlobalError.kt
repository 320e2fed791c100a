package org.gallarel.android.sdk.api.failure

/**
 * An error that ends or blocks the session as a whole.
 */
sealed class GlobalError {
    /**
     * The server no longer accepts the access token; [softLogout] tells whether the session's data
     * may be kept to log in again.
     */
    data class InvalidToken(val softLogout: Boolean) : GlobalError()
}
