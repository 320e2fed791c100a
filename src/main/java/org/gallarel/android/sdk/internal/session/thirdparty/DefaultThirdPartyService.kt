/*
 * Fetches the server's third-party protocols and keeps only their names, the keys of the returned
 * map; the request runs inside executeRequest with the session context, and an empty answer gives
 * an empty set.
 */
package org.gallarel.android.sdk.internal.session.thirdparty

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.thirdparty.ThirdPartyService
import org.gallarel.android.sdk.internal.network.executeRequest

internal class DefaultThirdPartyService(
        private val thirdPartyAPI: ThirdPartyAPI,
        private val globalErrorReceiver: SessionContext
) : ThirdPartyService {

    override suspend fun getThirdPartyProtocols(): Set<String> {
        return executeRequest(globalErrorReceiver) { thirdPartyAPI.thirdPartyProtocols() }.keys
    }
}
