package org.gallarel.android.sdk.api.failure

import java.io.IOException

/** The server refused the request as one too many (429, M_LIMIT_EXCEEDED). */
fun Throwable.isRateLimitError(): Boolean =
        this is Failure.ServerError && httpCode == 429 && error.code == MatrixError.M_LIMIT_EXCEEDED

/** The wait the server asked for before the next try, or [defaultValue] when it named none. */
fun Throwable.getRetryDelay(defaultValue: Long): Long =
        (this as? Failure.ServerError)?.error?.retryAfterMillis ?: defaultValue

/** A failure that may pass on a later try: no connection, or an error of the server itself (5xx). */
fun Throwable.isTemporaryError(): Boolean =
        this is IOException ||
                this is Failure.NetworkConnection ||
                (this is Failure.ServerError && httpCode in 500..599) ||
                (this is Failure.OtherServerError && httpCode in 500..599)
