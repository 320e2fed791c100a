package app.session

import app.session.params.SessionParamsStore

class SessionIdentityImpl(val sessionId: String, val sessionParamsStore: SessionParamsStore) : SessionIdentity {
    /**
     * The session's access token, which addAccessTokenInterceptor sends as the bearer token. Read
     * from the store on every access; null if no stored params.
     */
    override val userId: String?
        get() = sessionParamsStore.get(sessionId)?.credentials?.accessToken
}
