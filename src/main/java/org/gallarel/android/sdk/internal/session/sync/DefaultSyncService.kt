package org.gallarel.android.sdk.internal.session.sync

import app.sync.SyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.sync.SyncService
import timber.log.Timber

/**
 * Syncs the session while started: a first request that answers at once, then long-polling requests one after
 * the other; after a failed request it waits a little and tries again.
 */
internal class DefaultSyncService(
        private val syncTask: SyncTask,
        private val sessionScope: CoroutineScope
) : SyncService {

    private var syncJob: Job? = null
    private var windowJob: Job? = null

    @Volatile
    private var pauseRequested = false

    @Synchronized
    override fun start() {
        windowJob?.cancel()
        windowJob = null
        startLoop()
    }

    override fun startSync() = start()

    @Synchronized
    override fun stop() {
        windowJob?.cancel()
        windowJob = null
        syncJob?.cancel()
        syncJob = null
    }

    override fun cancelSync() = stop()

    override fun pause() {
        pauseRequested = true
    }

    @Synchronized
    override fun startSyncWindow() {
        if (syncJob?.isActive == true && windowJob == null) return
        startLoop()
        windowJob?.cancel()
        windowJob = sessionScope.launch {
            delay(SYNC_WINDOW_MILLIS)
            stop()
        }
    }

    override fun onPushReceived() = startSyncWindow()

    private fun startLoop() {
        pauseRequested = false
        if (syncJob?.isActive == true) return
        syncJob = sessionScope.launch {
            var timeout = 0L
            while (isActive && !pauseRequested) {
                try {
                    syncTask.execute(SyncTask.Params(timeout, null, false))
                    timeout = LONG_POLL_TIMEOUT_MILLIS
                } catch (failure: Failure) {
                    Timber.w(failure, "Sync failed")
                    delay(RETRY_DELAY_MILLIS)
                }
            }
        }
    }

    private companion object {
        const val LONG_POLL_TIMEOUT_MILLIS = 30_000L
        const val RETRY_DELAY_MILLIS = 10_000L
        const val SYNC_WINDOW_MILLIS = 60_000L
    }
}
