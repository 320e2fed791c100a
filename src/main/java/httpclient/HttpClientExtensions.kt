@file:JvmName("HttpClientExtensions")

package httpclient

import app.session.SessionIdentity
import okhttp3.OkHttpClient

/**
 * Sends the token [accessTokenProvider] holds at the time of each request as a bearer token;
 * none while it holds none.
 */
fun OkHttpClient.Builder.addAccessTokenInterceptor(accessTokenProvider: SessionIdentity): OkHttpClient.Builder {
    return addInterceptor { chain ->
        val token = accessTokenProvider.userId
        val request = if (token == null) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        chain.proceed(request)
    }
}
