package im.vector.app.features.login

import android.net.Uri
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import timber.log.Timber
import javax.inject.Inject

/**
 * Turns a chat server address typed by the user into its connection config.
 */
class HomeServerConnectionConfigFactory @Inject constructor() {

    /** The config of [url]; null when [url] is blank or not an http(s) address. */
    fun create(url: String?): HomeServerConnectionConfig? {
        if (url.isNullOrBlank()) {
            Timber.w("Invalid chat server address: blank")
            return null
        }
        val uri = Uri.parse(url.trim())
        if (uri.scheme != "https" && uri.scheme != "http" || uri.host.isNullOrEmpty()) {
            Timber.w("Invalid chat server address")
            return null
        }
        return HomeServerConnectionConfig(uri)
    }
}
