package org.gallarel.android.sdk.api.session.openid

import com.squareup.moshi.Json

/**
 * A token that lets a third party check who the user is, as the chat server hands it out.
 */
data class OpenIdToken(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "token_type") val tokenType: String,
        @Json(name = "matrix_server_name") val matrixServerName: String,
        @Json(name = "expires_in") val expiresIn: Int
)
