package org.gallarel.android.sdk.api.session.sync

import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import kotlinx.coroutines.flow.Flow
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse

/**
 * Keeps a session in step with the chat server.
 */
interface SyncService {
    /** Starts syncing the session with the server. */
    fun start()

    /** Stops syncing until [start] is called again. */
    fun stop()

    /** Syncs for a short while (when something new is expected), unless the sync is already started for good. */
    fun startSyncWindow()

    /** A push said that something new is on the server: syncs for a short while, as [startSyncWindow]. */
    fun onPushReceived()

    /** Whether the sync runs, now and at each change. */
    fun getSyncStateFlow(): Flow<SyncState>

    /** The state of the latest sync request, now and at each change. */
    fun getSyncRequestStateFlow(): Flow<SyncRequestState>

    /** Each answer of the server to a sync request, from now on. */
    fun syncResponses(): Flow<SyncResponse>

    /** Moves the decryption of the session's older messages (its key backup's download and restore) to [step]. */
    fun setDecryptionStep(step: DecryptionStep)
}
