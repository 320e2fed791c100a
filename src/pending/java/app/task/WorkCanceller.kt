package app.task

import cancellation.Cancellable
import java.util.UUID
import app.search.index.WorkController

internal class WorkCanceller(
        private val workManager: WorkController,
        private val workId: UUID?
) : Cancellable {
    override fun cancel() {
        // workId may be null and is passed to cancelWorkById unchanged.
        workManager.cancelWorkById(workId)
    }
}
