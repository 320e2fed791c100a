/*
 * Adapts WorkManager to Cancellable: cancel asks the given WorkManager to cancel the work request
 * identified by the stored UUID.
 */
package app.task

import cancellation.Cancellable
import java.util.UUID
import androidx.work.WorkManager as WorkController

internal class WorkCanceller(
        private val workManager: WorkController,
        private val workId: UUID
) : Cancellable {
    override fun cancel() {
        // workId is passed to cancelWorkById unchanged.
        workManager.cancelWorkById(workId)
    }
}
