/*
 * Runs one sync loop on the session scope. Each pass calls the sync task, emits its response to
 * syncResponses and updates the request state; the first pass uses a zero timeout and later ones
 * long-poll. start runs the loop until stop, while startSyncWindow runs it for a fixed window
 * after which stop is called, and a later start cancels that window so the loop goes on. Methods
 * that touch the jobs are synchronized, and startLoop is called only from them.
 */
package org.gallarel.android.sdk.internal.session.sync

import app.sync.SyncTask
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.sync.InitialSyncStep
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.gallarel.android.sdk.api.session.sync.SyncState
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import timber.log.Timber

/**
 * Syncs the session while started: a first request that answers at once, then long-polling requests one after
 * the other; after a failed request it waits a little and tries again. The decryption step goes to [decryptionStep]
 * (the session's crypto service, which keeps it).
 */
internal class DefaultSyncService(
        private val syncTask: SyncTask,
        private val sessionScope: CoroutineScope,
        private val decryptionStep: (DecryptionStep) -> Unit = {}
) : SyncService {

    // syncJob is the running loop and windowJob the timer that stops a windowed sync.
    // initialSyncDone survives stop and restart, so later loops report incremental states.
    private var syncJob: Job? = null
    private var windowJob: Job? = null
    private var initialSyncDone = false

    private val syncState = MutableStateFlow<SyncState>(SyncState.Idle)
    private val syncRequestState = MutableStateFlow<SyncRequestState>(SyncRequestState.IncrementalSyncRequestState.Idle)
    // Each answer reaches every collector, however far behind it is (a call's events come in one answer only).
    private val responses = MutableSharedFlow<SyncResponse>(extraBufferCapacity = Int.MAX_VALUE)

    override fun getSyncStateFlow(): Flow<SyncState> = syncState

    override fun getSyncRequestStateFlow(): Flow<SyncRequestState> = syncRequestState

    override fun syncResponses(): Flow<SyncResponse> = responses

    override fun setDecryptionStep(step: DecryptionStep) = decryptionStep(step)

    @Synchronized
    override fun start() {
        windowJob?.cancel()
        windowJob = null
        startLoop()
    }

    @Synchronized
    override fun stop() {
        windowJob?.cancel()
        windowJob = null
        syncJob?.cancel()
        syncJob = null
    }

    @Synchronized
    override fun startSyncWindow() {
        // A loop started by start (with no window) keeps running unbounded. Otherwise the window
        // is started or restarted for its full length.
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
        if (syncJob?.isActive == true) return
        syncJob = sessionScope.launch {
            syncState.value = SyncState.Running
            var timeout = 0L
            try {
                while (isActive) {
                    try {
                        syncRequestState.value = if (initialSyncDone) SyncRequestState.IncrementalSyncRequestState.Started
                        else SyncRequestState.InitialSyncProgressing(InitialSyncStep.Downloading, 0)
                        // tryEmit cannot drop here because the buffer is unbounded. The first pass
                        // uses timeout 0, so the server answers at once.
                        responses.tryEmit(syncTask.execute(SyncTask.Params(timeout, null, false)))
                        initialSyncDone = true
                        syncRequestState.value = SyncRequestState.IncrementalSyncRequestState.Completed
                        // From the second request on, the server may hold each request for up to
                        // 30 s while it waits for new data.
                        timeout = LONG_POLL_TIMEOUT_MILLIS
                    } catch (failure: Failure) {
                        // Only Failure is caught, and the timeout is kept, so a failed first sync
                        // retries with 0 after 10 s. Any other exception leaves the loop and
                        // reaches the finally block.
                        if (initialSyncDone) syncRequestState.value = SyncRequestState.IncrementalSyncRequestState.Failed
                        Timber.w(failure, "Sync failed")
                        delay(RETRY_DELAY_MILLIS)
                    }
                }
            } finally {
                // A loop started since (after a stop) keeps its Running state.
                val current = syncJob
                // Idle is set only by the loop that is still the current one, or by any loop once
                // stop has cleared syncJob.
                if (current == null || current == coroutineContext[Job]) syncState.value = SyncState.Idle
            }
        }
    }

    private companion object {
        const val LONG_POLL_TIMEOUT_MILLIS = 30_000L
        const val RETRY_DELAY_MILLIS = 10_000L
        const val SYNC_WINDOW_MILLIS = 60_000L
    }
}
