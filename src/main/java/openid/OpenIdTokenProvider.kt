/*
 * Satisfies OpenIdTokenRequester by running the injected task with Unit and returning its token,
 * and any exception from the task reaches the caller.
 */
package openid

import app.auth.OpenIdTokenRequester
import org.gallarel.android.sdk.api.session.openid.OpenIdToken

class OpenIdTokenProvider(
    private val getOpenIdTokenTask: OpenIdTokenTask,
) : OpenIdTokenRequester {
    override suspend fun getOpenIdToken(): OpenIdToken {
        return getOpenIdTokenTask.execute(Unit)
    }
}
