/*
 * Keeps the initial sync status in memory and rewrites status.json in the given directory on every
 * step update.
 */
package app.sync

import app.di2.JsonAdapters
import app.time.Clock
import org.gallarel.android.sdk.internal.session.sync.InitialSyncStatus
import java.io.File

class InitialSyncStatusStore(directory: File, private val clock: Clock) {

    private val file = File(directory, "status.json")
    private val adapter = JsonAdapters.moshi.adapter(InitialSyncStatus::class.java)

    var status: InitialSyncStatus? = null

    fun updateStep(step: Int) {
        // A step update keeps the earlier downloadedDate if a status already exists.
        var newStatus = if (status != null) {
            InitialSyncStatus(step, status!!.downloadedDate)
        } else {
            InitialSyncStatus(step)
        }
        // Reaching step 2 stamps the status with the current time.
        if (step == 2) {
            newStatus = InitialSyncStatus(newStatus.step, clock.epochMillis())
        }
        status = newStatus
        // The old file is deleted first, so if toJson gives null no file remains.
        file.delete()
        status?.let { adapter.toJson(it)?.let { cachedSchema -> file.writeText(cachedSchema) } }
    }
}
