package app.errors

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.MatrixError

/**
 * Says what went wrong in words the user can read: no connection, the server's own message, or the
 * failure's message when there is one.
 */
class ErrorFormatter(private val stringProvider: StringProvider) : ErrorDescriber {

    override fun describe(throwable: Throwable): String {
        return when (throwable) {
            is Failure.NetworkConnection -> stringProvider.getString(R.string.error_no_network)
            is Failure.ServerError -> when {
                throwable.error.code == MatrixError.M_LIMIT_EXCEEDED && throwable.error.retryAfterMillis != null ->
                    // Rounded up, so that the user does not try again too early.
                    stringProvider.getString(R.string.error_limit_exceeded, (throwable.error.retryAfterMillis + 999) / 1000)
                throwable.error.message.isNotBlank() -> throwable.error.message
                else -> stringProvider.getString(R.string.error_server, throwable.httpCode)
            }
            is Failure.OtherServerError -> stringProvider.getString(R.string.error_server, throwable.httpCode)
            else -> throwable.localizedMessage?.takeIf { it.isNotBlank() } ?: stringProvider.getString(R.string.error_unknown)
        }
    }
}
