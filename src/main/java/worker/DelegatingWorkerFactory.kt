/*
 * Creates WorkManager workers by asking the Matrix instance's worker factory first and turning to
 * the fallback factory only when that returns null for the class name. Whatever the fallback
 * returns is passed on as is, including null.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import org.gallarel.android.sdk.api.Matrix

internal class DelegatingWorkerFactory(private val matrix: Matrix,
                                       private val fallbackFactory: FallbackWorkerFactory
) : WorkerFactory() {
    override fun createWorker(appContext: Context,
                              workerClassName: String,
                              workerParameters: WorkerParameters
    ): ListenableWorker? {
        return (matrix.matrixWorkerFactory.createWorker(appContext, workerClassName, workerParameters)
                ?: fallbackFactory.createWorker(appContext, workerClassName, workerParameters))
    }
}
