/*
 * Adapts a coroutine CompletableJob to Cancellable, cancelling it with no cause, and only if it is
 * not already cancelled.
 */
package app.task

import cancellation.Cancellable
import kotlinx.coroutines.Job as TaskJob
import kotlinx.coroutines.CompletableJob as TaskJobImpl

class JobCanceller(job: TaskJobImpl) : Cancellable {
    private val job: TaskJob = job

    override fun cancel() {
        if (!job.isCancelled) {
            job.cancel(null)
        }
    }
}
