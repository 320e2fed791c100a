package org.gallarel.android.sdk.internal.network

import app.di2.JsonAdapters
import app.factories.SessionContext
import kotlinx.coroutines.CancellationException
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.failure.MatrixError
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs one request to the chat server and turns what goes wrong into a [Failure].
 */
internal suspend fun <DATA> executeRequest(globalErrorReceiver: SessionContext?, requestBlock: suspend () -> DATA): DATA {
    return try {
        requestBlock()
    } catch (throwable: Throwable) {
        throw when (throwable) {
            is HttpException -> throwable.toFailure(globalErrorReceiver)
            is IOException -> Failure.NetworkConnection(throwable)
            is Failure, is CancellationException -> throwable
            else -> Failure.Unknown(throwable)
        }
    }
}

/**
 * A body the server sent as a [MatrixError] gives a [Failure.ServerError]; any other body an
 * [Failure.OtherServerError]. A refused access token is also told to [globalErrorReceiver].
 */
internal fun HttpException.toFailure(globalErrorReceiver: SessionContext?): Failure {
    val httpCode = code()
    val errorBody = response()?.errorBody()?.string().orEmpty()
    val matrixError = try {
        JsonAdapters.moshi.adapter(MatrixError::class.java).fromJson(errorBody)
    } catch (e: Exception) {
        null
    } ?: return Failure.OtherServerError(errorBody, httpCode)

    if (httpCode == 401 && matrixError.code == MatrixError.M_UNKNOWN_TOKEN) {
        globalErrorReceiver?.handleGlobalError(GlobalError.InvalidToken(matrixError.isSoftLogout == true))
    }
    return Failure.ServerError(matrixError, httpCode)
}
