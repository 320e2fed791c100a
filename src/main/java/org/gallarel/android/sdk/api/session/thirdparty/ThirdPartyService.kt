package org.gallarel.android.sdk.api.session.thirdparty

/**
 * The third-party networks that the session's server bridges (its third-party protocols).
 */
interface ThirdPartyService {
    /** Asks the server for the protocols it bridges; returns their names. */
    suspend fun getThirdPartyProtocols(): Set<String>
}
