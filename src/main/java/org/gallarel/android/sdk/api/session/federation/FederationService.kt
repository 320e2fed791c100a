package org.gallarel.android.sdk.api.session.federation

/**
 * What the session's server tells of itself.
 */
interface FederationService {
    /** Asks the server for the name and version of its software. */
    suspend fun getFederationVersion(): FederationVersion
}

data class FederationVersion(val name: String, val version: String)
