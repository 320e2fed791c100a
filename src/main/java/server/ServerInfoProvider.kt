package server

import client.ClientInfoProvider
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig

/** What is known of the session's chat server, as the SDK graph makes it; nothing reads it. */
internal class ServerInfoProvider(
        private val homeServerConnectionConfig: HomeServerConnectionConfig,
        private val clientInfoProvider: ClientInfoProvider
)
