package org.gallarel.android.sdk.api.session.sync

/**
 * Keeps a session in step with the chat server.
 */
interface SyncService {
    /** Starts syncing the session with the server. */
    fun start()

    /** Stops syncing until [start] is called again. */
    fun stop()
}
