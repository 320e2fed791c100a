package config

import okhttp3.OkHttpClient
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig

/** Sets up the HTTP client of a chat server's connection. */
internal object ViewBindings {
    /** The connection's config holds only the server's address, so the client keeps the base client's settings. */
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder, config: HomeServerConnectionConfig) = Unit
}
