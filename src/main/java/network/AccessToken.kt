package network

import okhttp3.OkHttpClient

/** Sends [accessToken] as a bearer token with every request of the client; none when null. */
fun OkHttpClient.Builder.addAccessToken(accessToken: String?) {
    if (accessToken == null) return
    addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
}
