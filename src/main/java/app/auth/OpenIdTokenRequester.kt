package app.auth

import org.gallarel.android.sdk.api.session.openid.OpenIdToken

/**
 * Asks the chat server for an OpenID token of the signed-in user.
 */
interface OpenIdTokenRequester {
    suspend fun getOpenIdToken(): OpenIdToken
}
