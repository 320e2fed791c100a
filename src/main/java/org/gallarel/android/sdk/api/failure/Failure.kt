/*
 * Sorts failed requests into four kinds, each passing its underlying throwable as the cause; the
 * retry helpers then classify them by kind and HTTP code.
 */
package org.gallarel.android.sdk.api.failure

import java.io.IOException

/**
 * What a failed SDK request is turned into.
 */
sealed class Failure(cause: Throwable? = null) : Throwable(cause) {
    data class Unknown(val throwable: Throwable? = null) : Failure(throwable)
    data class NetworkConnection(val ioException: IOException? = null) : Failure(ioException)
    data class ServerError(val error: MatrixError, val httpCode: Int) : Failure(RuntimeException(error.toString()))
    data class OtherServerError(val errorBody: String, val httpCode: Int) : Failure(RuntimeException(errorBody))
}
