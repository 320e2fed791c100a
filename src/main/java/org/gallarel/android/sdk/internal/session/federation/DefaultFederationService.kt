/*
 * Asks the server for its federation version and maps the server block of the answer to a
 * FederationVersion.
 */
package org.gallarel.android.sdk.internal.session.federation

import app.factories.SessionContext
import federation.FederationApi
import org.gallarel.android.sdk.api.session.federation.FederationService
import org.gallarel.android.sdk.api.session.federation.FederationVersion
import org.gallarel.android.sdk.internal.network.executeRequest

internal class DefaultFederationService(
        private val federationApi: FederationApi,
        private val globalErrorReceiver: SessionContext
) : FederationService {

    override suspend fun getFederationVersion(): FederationVersion {
        // A missing server block, name or version becomes an empty string instead of failing.
        val server = executeRequest(globalErrorReceiver) { federationApi.getVersion() }.server
        return FederationVersion(server?.name.orEmpty(), server?.version.orEmpty())
    }
}
