package org.gallarel.android.sdk.internal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di4.SdkComponent
import org.gallarel.android.sdk.internal.SessionManager
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * A worker that runs for one session: it reads its params from the work's input, finds their session, lets the
 * worker take what it needs from the session ([injectWith]) and runs [doSafeWork]. The work fails, with the reason
 * in the params of its output, when the input can't be read, the session is gone or the work throws.
 */
abstract class SessionSafeCoroutineWorker<PARAM : SessionWorkerParams>(
        context: Context,
        workerParameters: WorkerParameters,
        private val sessionManager: SessionManager,
        private val paramClass: Class<PARAM>
) : CoroutineWorker(context, workerParameters) {

    final override suspend fun doWork(): Result {
        val params = WorkerParamsFactory.fromData(paramClass, inputData)
                ?: return Result.failure().also { Timber.e("${javaClass.simpleName}: unable to read the params") }
        val sessionComponent = sessionManager.sessionComponent(params.sessionId)
                ?: return buildErrorResult(params, "No session ${params.sessionId}")
        return try {
            injectWith(sessionComponent)
            doSafeWork(params)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t, "${javaClass.simpleName} failed")
            buildErrorResult(params, t.message ?: t.javaClass.simpleName)
        }
    }

    private fun buildErrorResult(params: PARAM, message: String): Result {
        return Result.failure(WorkerParamsFactory.toData(paramClass, buildErrorParams(params, message)))
    }

    /** Takes what the work needs from the session's [injector]; called before [doSafeWork]. */
    abstract fun injectWith(injector: SdkComponent)

    abstract suspend fun doSafeWork(params: PARAM): Result

    /** The params to report when the work failed with [message]. */
    abstract fun buildErrorParams(params: PARAM, message: String): PARAM
}
