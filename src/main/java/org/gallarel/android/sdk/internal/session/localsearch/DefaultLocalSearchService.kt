/*
 * Drives a message-indexing job through WorkManager, keeps an on/off flag in private preferences,
 * and reads statistics from the database in a DatabaseHolder. enqueue schedules a one-time
 * EventIndexerWorker and cancel schedules a periodic one. Both use the unique work name TAG, so
 * cancelAll and workInfo act on whichever request is stored under that name. isRunning and
 * waitUntilReady both change the flag and the database state together: the first sets the flag
 * true and schedules periodic work, the second deletes the database and sets the flag false.
 * isEnabled only reads the flag.
 */
package org.gallarel.android.sdk.internal.session.localsearch

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import com.fenlavel.android_seshat.event.CrawlerCheckpoint
import com.fenlavel.android_seshat.event.Direction
import app.search2.ContextTask
import app.search2.ExtendedDatabaseStats
import app.search2.SearchTask
import app.search.index.DatabaseHolder
import app.search.index.WorkController
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class DefaultLocalSearchService(
    context: Context,
    private val cryptoService: CryptoService,
    private val workManagerProvider: WorkManagerProvider,
    seshatPaginationTask: DefaultSeshatPaginationTask,
    private val searchTask: SearchTask,
    private val fetchTokenTask: ContextTask,
    private val databaseHolder: DatabaseHolder,

    ) : WorkController {

    /**
     * Holds only the boolean under PREFERENCES_MESSAGE_SEARCH_KEY: isRunning writes true,
     * waitUntilReady writes false, and isEnabled reads it with a default of false.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.fenlavel.message_search", Context.MODE_PRIVATE)

    override fun enqueue(sessionId: String) {
        // The session id is passed to the worker as input data under the key "sessionId", and the
        // request is tagged with both the shared worker tag and TAG.
        val indexWork = OneTimeWorkRequestBuilder<EventIndexerWorker>()
            .addTag(workManagerProvider.workerTag)
            .addTag(TAG)
            .setInputData(Data.Builder().putString("sessionId", sessionId).build())
            .build()
        // With REPLACE, any existing unique work named TAG is cancelled and this request takes its
        // place.
        workManagerProvider.workManager
            .enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                indexWork
            )
    }

    override fun cancel(sessionId: String) {
        // The periodic run is only started while the device is charging and on an unmetered
        // network.
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .build()
        // The period is 4 units of periodicTimeUnit, which means every 4 hours. Unlike enqueue,
        // this request gets only the worker tag and not TAG.
        val indexWork = PeriodicWorkRequestBuilder<EventIndexerWorker>(4,  periodicTimeUnit)
            .addTag(workManagerProvider.workerTag)
            .setConstraints(constraints)
            .setInputData(Data.Builder().putString("sessionId", sessionId).build())
            .build()
        // With KEEP, this request is dropped if unique work named TAG already exists, so calling
        // this again does not reset the schedule.
        workManagerProvider.workManager
            .enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                indexWork
            )
    }

    /**
     * If delete throws, the method returns false and leaves both the holder and the flag
     * unchanged. If the database is null, delete is skipped and the method still clears the flag
     * and returns true.
     */
    override suspend fun waitUntilReady(): Boolean {
        try {
            withContext(Dispatchers.IO) {
                databaseHolder.database?.delete()
            }
        } catch (ex: Exception) {
            // Deleting fails when the database has already been closed.
            Timber.e("Database Error: Trying to delete a closed database")
            return false
        }
        // The holder is cleared only after delete succeeds, so it never points to a database whose
        // deletion failed.
        databaseHolder.database = null

        sharedPreferences
            .edit()
            .putBoolean(PREFERENCES_MESSAGE_SEARCH_KEY, false)
            .apply()

        return true
    }

    override fun isRunning(sessionId: String): Boolean {
        // This works only when a database is held: it sets the flag to true and schedules periodic
        // work through cancel. Otherwise it logs the error and returns false without touching the
        // flag.
        return databaseHolder.database?.let {
            sharedPreferences
                .edit()
                .putBoolean(PREFERENCES_MESSAGE_SEARCH_KEY, true)
                .apply()
            this.cancel(sessionId)
            true
        } ?: run {
            Timber.e("Error: Couldn't enable Message search")
            false
        }
    }

    override fun cancelAll() {
        workManagerProvider.workManager.cancelUniqueWork(TAG)
    }

    /**
     * Returns null when no database is held. maxSizeBytes is passed into the stats unchanged.
     */
    override fun observeProgress(maxSizeBytes: Int): ExtendedDatabaseStats? {
        return databaseHolder.database?.let {
            val size = it.stats.size
            val eventCount = it.stats.eventCount

            val checkpoints: List<CrawlerCheckpoint> = it.loadCheckpoints()

            var backwardsCheckpoints = 0
            var forwardsCheckpoints = 0
            // Checkpoints are counted by direction, and any other direction is ignored.
            for (checkpoint: CrawlerCheckpoint in checkpoints) {
                when (checkpoint.direction) {
                    Direction.Forwards -> {
                        forwardsCheckpoints++
                    }
                    Direction.Backwards -> {
                        backwardsCheckpoints++
                    }
                    else -> { /* do nothing */}
                }
            }
            // The last value is forwards minus backwards, clamped at zero. For example, 5 forwards
            // and 2 backwards gives 3, while 2 forwards and 5 backwards gives 0.
            ExtendedDatabaseStats(
                size,
                eventCount,
                maxSizeBytes,
                backwardsCheckpoints,
                max(forwardsCheckpoints - backwardsCheckpoints, 0)
            )
        }
    }

    /**
     * Each read of this property asks WorkManager for a new LiveData for the unique work named
     * TAG.
     */
    override val workInfo: LiveData<List<WorkInfo>>
        get() = workManagerProvider.workManager.getWorkInfosForUniqueWorkLiveData(TAG)

    override fun isEnabled(): Boolean {
        return sharedPreferences.getBoolean(PREFERENCES_MESSAGE_SEARCH_KEY, false)
    }

    companion object {
        val periodicTimeUnit = TimeUnit.HOURS
        private const val TAG = "MESSAGE_INDEXER"
        private const val PREFERENCES_MESSAGE_SEARCH_KEY = "MANAGE_MESSAGE_SEARCH"
    }
}
