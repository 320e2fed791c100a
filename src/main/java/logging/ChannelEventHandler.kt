package logging

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The chat SDK's HTTP log: each line of the requests and answers the logging interceptor writes at [level] goes to
 * the app's log.
 */
class ChannelEventHandler(private val level: HttpLoggingInterceptor.Level) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (level != HttpLoggingInterceptor.Level.NONE) Timber.tag("OkHttp").v(message)
    }
}
