/*
 * Runs one room-pagination request using the stored filter and retries it in a loop until it
 * succeeds or a failure is thrown. Each failure is first mapped: a KotlinNullPointerException
 * becomes an IllegalStateException, and an HttpException becomes a Failure through toFailure with
 * the session context. The failure is then logged. A certificate problem is rethrown at once.
 * Rate-limit and temporary errors are waited on and retried, and everything else is rethrown,
 * wrapped according to its type. The returned Result therefore only ever carries success, because
 * every failure leaves the method as an exception.
 */
package org.gallarel.android.sdk.internal.session.localsearch

import app.search2.SeshatPaginationParams
import app.factories.SessionContext
import org.gallarel.android.sdk.internal.session.filter.FilterRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.internal.network.toFailure
import org.gallarel.android.sdk.internal.session.room.timeline.PaginationResponse
import org.gallarel.android.sdk.internal.task.Task
import retrofit2.HttpException
import org.gallarel.android.sdk.api.failure.getRetryDelay
import org.gallarel.android.sdk.api.failure.isRateLimitError
import org.gallarel.android.sdk.api.failure.isTemporaryError
import roomfactory.RoomSummaryStore
import org.gallarel.android.sdk.internal.network.ssl.extractCertificateException
import timber.log.Timber
import java.io.IOException

internal class DefaultSeshatPaginationTask(
    private val roomAPI: RoomSummaryStore,
    private val filterRepository: FilterRepository,
    private val globalErrorReceiver: SessionContext) : Task<SeshatPaginationParams, Result<PaginationResponse>> {
    override suspend fun execute(params: SeshatPaginationParams): Result<PaginationResponse> {
        var filter = filterRepository.getFilter()
        // Any Exception becomes Result.failure here, and getOrThrow on the next use rethrows it
        // into the retry catch.
        val requestBlock: suspend () -> Result<PaginationResponse> = {
            try {
                Result.success(roomAPI.paginate(params = params, filter = filter))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        val canRetry = true
        val maxRetry = 4
        // The counter is incremented before the checks. With maxRetry 4, failures 1 to 3 can be
        // retried and the fourth falls through to the throwing branches, so at most four requests
        // are made.
        var currentRetry = 0
        // Backoff for temporary errors goes 1000, 2000, 4000 ms and so on, capped at maxDelay of
        // 32000 ms.
        var delayToRetry = 1_000L
        val maxDelay = 32_000L

        while (true) {
            try {
                return Result.success(requestBlock().getOrThrow())
            } catch (throwable: Throwable) {

                val exception = when (throwable) {
                    is KotlinNullPointerException -> IllegalStateException("The request returned a null body")
                    is HttpException              -> {
                        throwable.toFailure(
                            globalErrorReceiver
                        )
                    }
                    else                          -> throwable
                }

                // log some info for HttpException
                val conn = throwable.let { it as? HttpException }?.response()?.raw()
                val request = conn?.request
                if (request == null) {
                    Timber.e("Exception when executing request: $exception")
                } else {
                    // The URL is logged without its query string.
                    Timber.e("Exception when executing request ${request.method} ${request.url.toString().substringBefore("?")}")
                }
                val foundCertificateException = (exception.extractCertificateException())
                // A refused certificate is rethrown at once and never retried.
                if (foundCertificateException != null) {
                    throw foundCertificateException
                } else {
                    currentRetry++
                    when {
                        exception.isRateLimitError() && currentRetry < maxRetry -> {
                            // The wait comes from getRetryDelay with 1000 ms as the fallback. A
                            // wait above 32000 ms gives up at once instead of sleeping.
                            val delayMillis = exception.getRetryDelay(1_000L)
                            if (delayMillis > maxDelay) {
                                throw exception
                            }
                            delay(delayMillis)
                        }
                        canRetry && currentRetry < maxRetry && exception.isTemporaryError() -> {
                            delay(delayToRetry)
                            // The delay is doubled only after waiting, so the first
                            // temporary-error retry waits 1000 ms.
                            delayToRetry *= 2
                            if (delayToRetry > maxDelay) {
                                delayToRetry = maxDelay
                            }
                        }
                        // This branch and the ones below also catch a rate-limit or temporary
                        // error on the fourth failure. IOException is wrapped in
                        // NetworkConnection, server errors and cancellation are rethrown as they
                        // are, and anything else is wrapped in Unknown.
                        exception is IOException                               -> throw Failure.NetworkConnection(exception)
                        exception is Failure.ServerError || exception is Failure.OtherServerError -> throw exception
                        exception is CancellationException                     -> throw exception
                        else                                                   -> throw Failure.Unknown(exception)
                    }
                }
            }
        }
    }
}
