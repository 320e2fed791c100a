package org.gallarel.android.sdk.api.auth.data

import java.net.URI

/**
 * What a signed-in session keeps about its login: the [credentials] and the chat server's address.
 */
data class SessionParams(
        val credentials: Credentials,
        val homeServerUrl: String
) {
    val userId: String
        get() = credentials.userId

    val deviceId: String?
        get() = credentials.deviceId

    /** The host name of [homeServerUrl], without scheme or port. */
    val homeServerHost: String?
        get() = URI(homeServerUrl).host
}
