/*
 * Declares control of background work by name: enqueue, cancel, check if running, and observe the
 * WorkInfo list and progress.
 */
package app.search.index

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.search2.ExtendedDatabaseStats

interface WorkController {
    val workInfo: LiveData<List<WorkInfo>>
    fun cancel(workName: String)
    suspend fun waitUntilReady(): Boolean
    fun cancelAll()
    /**
     * Returns null when there are no stats for the given stage.
     */
    fun observeProgress(searchIndexStage: Int): ExtendedDatabaseStats?
    fun isRunning(workName: String): Boolean
    fun enqueue(workName: String)
    fun isEnabled(): Boolean
}
