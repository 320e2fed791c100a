/*
 * Contract for persisting identity state: token, server URL, hash details and pending bindings go
 * in, and getIdentityData returns it all as a nullable IdentityData.
 */
package identity.model

import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.internal.session.identity.model.IdentityHashDetailResponse

interface IdentityStore {
    fun setToken(token: String)
    fun setIdentityServerUrl(url: String)
    fun saveBinding(binding: IdentityPendingBinding)
    fun saveHashDetails(hashDetailResponse: IdentityHashDetailResponse)
    fun createBinding(threePid: ThreePid): IdentityPendingBinding
    fun getIdentityData(): IdentityData?
    fun clearIdentity()
}
