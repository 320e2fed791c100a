package org.gallarel.android.sdk.api.session.call

/** The TURN servers the server offers for the session's calls ([uris]), with their credentials and how long these hold. */
data class TurnServerResponse(
        val username: String? = null,
        val password: String? = null,
        val uris: List<String>? = null,
        val ttl: Int? = null
)
