package org.gallarel.android.sdk.internal.session.identity

import app.session.SessionIdentity
import identity.model.IdentityStore

/**
 * The identity server's access for this session: its data in the identity store, with the session's access token
 * provider. As the SDK graph makes it; nothing runs it.
 */
internal class IdentityAccessTokenProvider(
        private val identityStore: IdentityStore,
        private val accessTokenProvider: SessionIdentity
)
